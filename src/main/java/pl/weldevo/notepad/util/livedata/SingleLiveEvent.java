/*
 * LiveData that hands each set or posted value to its observer at most once. Setting raises a
 * pending flag, and the wrapper built in observe forwards a change only when it can clear that
 * flag. removeObserver maps the tracked observer to its wrapper, because LiveData only knows the
 * wrapper.
 */
package pl.weldevo.notepad.util.livedata;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public abstract class SingleLiveEvent<T> extends LiveData<T> {

    /**
     * Atomic because postValue may set it on any thread while the wrapper clears it on the main
     * thread.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    private Observer<? super T> observer;
    /** The wrapper that observe registered for observer. */
    private Observer<T> wrapper;

    @Override
    public synchronized void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        Intrinsics.checkParameterIsNotNull(observer, "observer");

        // A second observe only logs; the earlier wrapper stays registered, and with one shared
        // flag, whichever wrapper runs first takes the value.
        if (this.observer != null) {
            Log.w("SingleLiveEvent", "Unsubscribing previous observer as only one can be registered to SingleLiveEvent");
        }

        this.observer = observer;

        this.wrapper = new Observer<T>() {
            @Override
            public final void onChanged(T o) {
                // Example: after one setValue, a later redelivery, such as on resubscribing, finds
                // the flag false and is dropped.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(o);
                }
            }
        };
        super.observe(owner, this.wrapper);
    }

    @Override
    protected void postValue(T value) {
        SingleLiveEvent.this.pending.set(true);
        super.postValue(value);
    }

    @Override
    protected void setValue(T value) {
        SingleLiveEvent.this.pending.set(true);
        super.setValue(value);
    }

    @Override
    public synchronized void removeObserver(Observer<? super T> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // The tracked observer was registered through its wrapper.
        super.removeObserver(observer == this.observer ? this.wrapper : observer);
        this.observer = null;
    }
}
