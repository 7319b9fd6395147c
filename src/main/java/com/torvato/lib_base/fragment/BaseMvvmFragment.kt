/*
 * A subclass supplies a layout id, a BR variable id and initView. onCreateView inflates the
 * layout, creates the view model and binds it. onViewCreated then calls initView with the binding
 * ready.
 */
package com.torvato.lib_base.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torvato.lib_base.viewModel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Fragment on a data-binding layout (initLayout). The view model is of the subclass's VM type,
 * scoped to the fragment, and is set as the binding variable initBR, unless initBR is 0.
 */
abstract class BaseMvvmFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: VB

    lateinit var viewModel: VM

    protected lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // navigateTo uses mContext, so it works only after attach.
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // false, because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, initLayout(), container, false)
        // LiveData used in the layout's expressions follows the view's lifetime, not the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        // Scoped to this fragment, so a recreated view gets the same instance.
        viewModel = ViewModelProvider(this)[vmClass]
        if (initBR() != 0) {
            binding.setVariable(initBR(), viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    protected abstract fun initLayout(): Int

    protected abstract fun initBR(): Int

    protected abstract fun initView(view: View?, savedInstanceState: Bundle?)

    fun navigateTo(cls: Class<*>) {
        startActivity(Intent(mContext, cls))
    }
}
