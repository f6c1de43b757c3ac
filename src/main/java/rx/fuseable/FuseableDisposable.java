package rx.fuseable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.QueueFuseable;

/**
 * 带 Fuseable 特性的 Disposable
 */
public interface FuseableDisposable<T> extends QueueFuseable<T>, Disposable {
}
