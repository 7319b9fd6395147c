package com.jtkj.common.mvvm.viewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is the root of the view binding made by createViewBinding. The binding is a
 * lateinit property, so Java subclasses read it as the field this.binding.
 */
abstract class BaseViewModelFragment2<VM : BaseViewModel2, VB : ViewBinding> : Fragment() {

    lateinit var viewModel: VM

    lateinit var binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each onCreateView makes a new view model and binding. When the view is recreated, the
        // old binding is replaced.
        viewModel = createViewModel()
        binding = createViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, both after the view returned above is in place.
        initView(view)
        initData()
    }

    protected abstract fun createViewModel(): VM

    protected abstract fun createViewBinding(): VB

    protected abstract fun initView(rootView: View)

    protected abstract fun initData()
}
