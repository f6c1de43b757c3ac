/*
 * Inflates the subclass's binding by reflection in onCreate and exposes it through getViewBing,
 * while getContentView returns 0. The showView and hideView extensions set VISIBLE and GONE, and
 * initData is left empty for subclasses to fill.
 */
package com.talrera.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * ViewBinding screen: the binding of the type argument T is inflated before super.onCreate, so
 * BaseActivity sets its root as the content. A subclass must name a concrete binding type.
 */
open class BaseKotlinActivity<T : ViewBinding> : BaseActivity<Any, BasePresenter<*, *>>() {

    @JvmField
    protected var viewBinding: T? = null

    fun getViewBinding(): T? = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // genericSuperclass is a ParameterizedType only when the direct superclass carries the
        // type argument. A subclass of a concrete subclass therefore leaves viewBinding null, and
        // a type variable in that position makes the Class cast throw.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            @Suppress("UNCHECKED_CAST")
            viewBinding = (type.actualTypeArguments[0] as Class<T>)
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as T
        }
        super.onCreate(savedInstanceState)
    }

    override fun getContentView(): Int = 0

    override fun getViewBing(): ViewBinding? = viewBinding

    protected fun View.showView() {
        visibility = View.VISIBLE
    }

    protected fun View.hideView() {
        visibility = View.GONE
    }

    override fun initData() {
    }
}
