/*
 * Shows a selectable list of language entries from the view model, remembers which one was tapped,
 * and on confirm may store its key as the release tag before closing the hosting activity.
 * initView builds the list with a footer and an empty view, then asks the view model to load.
 * observeViewModel feeds the loaded list or an error back into the screen. onItemClick sets
 * selectedDictKey, and onClick reads it to decide whether to set RESULT_OK. Page tracking starts
 * in onResume and ends in onPause.
 */
package com.stream.aplikasi.day_sweet.day_user.day_fragment

import com.chad.library.adapter.base.listener.OnItemClickListener
import singleclick.SingleClick
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dallario.streamap.day_base.DayBaseApplication
import com.dallario.streamap.day_base.DayBaseFragment
import com.stream.aplikasi.databinding.FragmentSettingLanguageDayNightBinding
import com.stream.aplikasi.day_internet.DayAppViewModelFactory
import com.stream.aplikasi.day_model.DayDictionaryModel
import com.stream.aplikasi.day_viewmodel.DayMViewModel
import com.videochatu.vcs.R
import adapter.DictionaryAdapter
import app.config.AppInfo
import app.ui.ToastHelper
import app.util.CollectionUtils
import widget.EmptyView

class DaySettingLanguageFragment : DayBaseFragment<FragmentSettingLanguageDayNightBinding, DayMViewModel>(),
    View.OnClickListener, OnItemClickListener {
    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fragment_setting_language_day_night
    override fun getBindingVariable() = 27
    private var languageAdapter: DictionaryAdapter? = null
    private var emptyView: EmptyView? = null

    /**
     * Stays null until a row is tapped, so confirming before any tap closes the screen without
     * changing anything.
     */
    private var selectedDictKey: String? = null

    private var footerView: View? = null

    @SuppressLint("InflateParams")
    override fun initView() {
        footerView = LayoutInflater.from(context).inflate(R.layout.item_language_footer_day_night, null)
        binding!!.includedBinding.titleText.setText(R.string.day_night_str_app_language)
        binding!!.includedBinding.confirmButton.setOnClickListener(this)
        binding!!.includedBinding.backButton.setOnClickListener(this)
        footerView?.setOnClickListener(this)
        val recyclerView = binding!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter is seeded with whatever dictionaryListEvent holds right now, which may be
        // nothing before loadLanguageList finishes; the observer replaces it later.
        languageAdapter = DictionaryAdapter(viewModel!!, viewModel!!.dictionaryListEvent.value)
        binding!!.recyclerView.adapter = languageAdapter
        languageAdapter!!.setOnItemClickListener(this)
        // The footer row and the title bar's confirm button confirm; onClick recognises them by
        // identity, not by id.
        languageAdapter!!.addFooterView(footerView!!)
        emptyView = EmptyView(requireContext())
        // The empty view is attached before loading starts, so it shows until the observer
        // delivers data.
        languageAdapter!!.setEmptyView(emptyView!!)
        viewModel!!.loadLanguageList()
    }

    override fun createViewModel(): DayMViewModel {
        return ViewModelProviders.of(
            this,
            DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())
        )[DayMViewModel::class.java]
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {
        // A null or empty list clears the adapter and shows the empty view. Otherwise the list
        // replaces the adapter data through the MutableList cast.
        viewModel!!.dictionaryListEvent.observe(this) { infoList ->
            hideLoading()
            if (CollectionUtils.isEmpty(infoList)) {
                showEmptyView()
                return@observe
            }
            languageAdapter!!.setNewInstance(infoList as MutableList<DayDictionaryModel>)
        }
        viewModel!!.errorEvent.observe(this) { errorItem ->
            hideLoading()
            showToast(errorItem.errorMessage)
        }
    }

    override fun hideKeyboard() {
        ToastHelper.hideKeyboard(activity)
    }

    /**
     * Returns early if initView has not created the empty view yet. Otherwise it drops all data
     * and header rows, leaving only the empty view and the footer.
     */
    private fun showEmptyView() {
        if (emptyView == null) return

        languageAdapter?.apply {
            setNewInstance(null)
            removeAllHeaderView()
            setEmptyView(emptyView!!)
        }
    }

    @SingleClick
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The view model is told first, then the key is read from the adapter row at the same
        // position and the adapter highlights by that key. For example, tapping position 2 stores
        // data[2].dictKey.
        viewModel!!.selectDictionary(position)
        selectedDictKey = (languageAdapter!!.data[position] as DayDictionaryModel).dictKey
        languageAdapter!!.setLanguage(selectedDictKey!!)
    }

    @SingleClick
    override fun onClick(view: View) {
        if (view === footerView || view === binding!!.includedBinding.confirmButton) {
            // A key that equals AppInfo.country counts as no change: no tag is stored and the
            // activity keeps its default result.
            if (!TextUtils.isEmpty(selectedDictKey) && selectedDictKey != AppInfo.country) {
                DayBaseApplication.setReleaseTag(selectedDictKey)
                requireActivity().setResult(Activity.RESULT_OK)
            }
            // A confirm click always closes the activity, whether or not a new language was
            // applied.
            requireActivity().finish()
        }
        // This check runs even after a confirm click, but confirm views are matched earlier by
        // identity. Any view whose id is common_header_back just closes the activity without a
        // result.
        when (view.id) {
            R.id.common_header_back -> requireActivity().finish()
            else -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Must use the same page id as trackPageEnter so the tracked start and end pair up.
        trackPageExit("P00021")
    }

    override fun onResume() {
        super.onResume()
        trackPageEnter("P00021")
    }

    companion object
}
