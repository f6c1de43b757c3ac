/*
 * Inflates the subclass's binding by reflection in onCreateView, using the three-argument inflate
 * with attachToParent false, then defers to BaseFragment's onCreateView, which can read the
 * binding through getViewBing. ButterKnife binding is switched off in init, and withBinding skips
 * its block while the binding is null.
 */
package com.talrera.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * ViewBinding fragment: the binding of the type argument T is inflated in onCreateView and its
 * root becomes the fragment's view. A subclass must name a concrete binding type.
 */
open class BaseKotlinFragment<T : ViewBinding> : BaseFragment<Any, BasePresenter<*, *>>() {

    @JvmField
    var viewBinding: T? = null

    init {
        // Set in init, so the flag holds before any lifecycle callback runs.
        isNeedButterKnife = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val type = javaClass.genericSuperclass
        // Only a direct subclass naming the binding type gives a ParameterizedType here; otherwise
        // viewBinding stays null and withBinding does nothing.
        if (type is ParameterizedType) {
            @Suppress("UNCHECKED_CAST")
            viewBinding = (type.actualTypeArguments[0] as Class<T>)
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as T
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /** Runs block on the binding, if the view exists. */
    fun withBinding(block: T.() -> Unit) {
        viewBinding?.let(block)
    }

    override fun getViewBing(): ViewBinding? = viewBinding

    protected fun View.show() {
        visibility = View.VISIBLE
    }

    protected fun View.hide() {
        visibility = View.GONE
    }

    override fun setContentView(): Int = 0

    override fun initData() {
    }
}
