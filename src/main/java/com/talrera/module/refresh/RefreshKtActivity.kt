/*
 * Inflates a view binding for subclasses of the refresh activity. onCreate reads T from the
 * subclass's generic supertype and calls that binding class's static inflate(LayoutInflater). This
 * happens before the base onCreate runs. getViewBing then returns the binding, getContentView
 * returns 0, and the data and refresh hooks are left empty for subclasses.
 */
package com.talrera.module.refresh

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class RefreshKtActivity<T : ViewBinding> : RefreshActivity() {

    protected var viewBinding: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // kotlin通过反射获取泛型参数的方法
        val classType = javaClass.genericSuperclass
        // Only a class declared directly as RefreshKtActivity<SomeBinding> has a parameterized
        // superclass. In any other case viewBinding stays null.
        if (classType is ParameterizedType) {
            val oneClass = classType.actualTypeArguments[0]
            val methodInflate =
                (oneClass as Class<T>).getMethod("inflate", LayoutInflater::class.java)
            viewBinding = methodInflate.invoke(null, layoutInflater) as T
        }
        super.onCreate(savedInstanceState)
    }

    override fun getContentView(): Int {
        return 0
    }

    override fun getViewBing(): T? {
        return viewBinding
    }

    override fun initData() {
    }

    override fun onRefresh() {
    }

    override fun onLoadMoreRequested() {
    }

    override fun loadData() {
    }
}
