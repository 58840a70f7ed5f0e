/*
 * Checks PublicSingleLiveEvent delivery by observing it with lifecycle owners that are already
 * resumed, so observers are active as soon as they are added. Each observer appends to one shared
 * list, and the tests compare that list with the values expected to arrive.
 */
package pl.weldevo.notepad.util.livedata;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    /**
     * Each call makes a new owner with its own registry. Moving that registry to RESUMED makes any
     * observer added through it active at once, so setValue reaches it during the call.
     */
    private static LifecycleOwner resumedOwner() {
        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    /** Each value is delivered once, even to an observer that comes after it was set. */
    @Test
    public void eachValueIsDeliveredOnce() {
        PublicSingleLiveEvent<String> event = new PublicSingleLiveEvent<>();
        List<String> received = new ArrayList<>();
        event.observe(resumedOwner(), received::add);

        event.setValue("saved");
        // The second observer is added after "saved" was set. The expected list shows it does not
        // get that value, and of the two observers only one records "again".
        event.observe(resumedOwner(), received::add);
        event.setValue("again");

        assertEquals(List.of("saved", "again"), received);
    }

    /** An observer removed through removeObserver gets no more values. */
    @Test
    public void aRemovedObserverGetsNothing() {
        PublicSingleLiveEvent<String> event = new PublicSingleLiveEvent<>();
        List<String> received = new ArrayList<>();
        Observer<String> observer = received::add;
        event.observe(resumedOwner(), observer);

        // The observer is removed before any value is set, so the list must stay empty.
        event.removeObserver(observer);
        event.setValue("saved");

        assertEquals(List.of(), received);
    }
}
