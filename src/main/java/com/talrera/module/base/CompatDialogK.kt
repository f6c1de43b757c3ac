/*
 * Base dialog fragment that builds its view binding from the subclass's generic type argument,
 * applies a fixed style, and takes the DollService from a hosting BaseActivity. Subclasses read
 * the binding after onCreateView and the service through api; the fragment's lifecycleScope is
 * cancelled when it is destroyed.
 */
package com.talrera.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.talrera.net.DollService
import com.ruibin.szqq.R
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.cancel

open class CompatDialogK<T : ViewBinding> : ExposedDialogFragment() {

    /**
     * Checked only once in onCreate, so a subclass must set it before then for doDissmiss to be
     * hooked to dismissal.
     */
    protected var isSelfDissmiss = false
    private var mDollService: DollService? = null
    var onclickListener: OnclickListener? = null

    @JvmField
    protected var viewBinding: T? = null

    fun getViewBinding(): T? = viewBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.gx)

        if (isSelfDissmiss) {
            setOnDismissListening {
                doDissmiss()
            }
        }
        // Left null when hosted by any other activity, so api then returns null.
        if (activity is BaseActivity<*, *>) {
            mDollService = (activity as BaseActivity<*, *>).api
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // Inflate the binding class given as the type argument of the subclass
            val superclass = javaClass.genericSuperclass
            // Requires the direct superclass to be parameterized with the binding class, e.g.
            // class X : CompatDialogK<FooBinding>(); a further subclass of X fails this cast, the
            // error is printed, and onCreateView returns null.
            val aClass = (superclass as ParameterizedType).actualTypeArguments[0] as Class<*>
            val method = aClass.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            viewBinding = method.invoke(null, inflater, container, false) as T
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return viewBinding?.root
    }

    override fun onDestroy() {
        lifecycleScope.cancel()
        super.onDestroy()
    }

    protected open fun doDissmiss() {

    }

    open val api: DollService?
        get() = mDollService

    interface OnclickListener {
        fun onClick(target: Any, code: ChooseCode)
    }

    enum class ChooseCode {
        OK,
        CANCEL
    }
}
