/*
 * Android Handler base class that holds its owner only weakly and returns it through getOwner.
 */
package zhwy.midelia.com.lianyalib.LianYaApi;

import android.os.Handler;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler{
        private WeakReference<T> mOwner;

        public WeakHandler(T owner) {
            mOwner = new WeakReference<>(owner);
        }

        public T getOwner(){
            // Null once the owner has been garbage collected, so callers must check before use.
            return  mOwner.get();
        }

}
