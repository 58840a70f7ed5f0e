/*
 * Callback that does nothing, passed as the confirmation dialog's second action.
 */
package pl.weldevo.notepad.feature.home

internal object HomeFragmentNoOpAction : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
