package rx.fuseable;

import io.reactivex.internal.fuseable.QueueFuseable;

import org.reactivestreams.Subscription;

/**
 * 带 Fuseable 特性的订阅者
 */
public interface FuseableSubscription<T> extends QueueFuseable<T>, Subscription {
}
