package lib.core.view;

/** A screen that shows ads and purchases: it refreshes itself once ads are switched off. */
public interface BaseView {
    void refreshHome();
}
