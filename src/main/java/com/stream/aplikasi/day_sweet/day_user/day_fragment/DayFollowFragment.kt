/*
 * Shows the user's follow list in a paged, pull-to-refresh RecyclerView and opens a user's profile
 * when a row is tapped. The view model's followList backs the adapter: loadPage, refresh and
 * loadMore fill it, and hasMoreLiveData or errorLiveData tell the fragment to stop its spinners
 * and then redraw or show a toast. Back-button and row clicks go through a hand-built AspectJ
 * around path. The override builds a join point and reads the cached @SingleClick annotation, then
 * the companion's around function drops a repeat call before it delegates to the handler. Coming
 * back from the profile with RESULT_CANCELED reloads page 1.
 */
package com.stream.aplikasi.day_sweet.day_user.day_fragment

import adapter.DayFollowAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dallario.streamap.day_base.DayBaseApplication
import com.dallario.streamap.day_base.DayBaseFragment
import com.dallario.streamap.day_model.DayErrorItem
import com.stream.aplikasi.databinding.W5z9x7fz0tx7uu9e3c7p7DayNightBinding
import com.stream.aplikasi.day_internet.DayAppViewModelFactory
import com.stream.aplikasi.day_model.day_user.DayFollowModel
import com.stream.aplikasi.day_viewmodel.DayJViewModel
import com.videochatu.vcs.R
import org.aspectj.runtime.internal.Conversions
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import app.profile.ProfileActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.aspectj.lang.reflect.MethodSignature
import singleclick.ClickAspect
import singleclick.SingleClick
import app.ui.StatusBarHelper
import app.util.CollectionUtils
import app.util.Logger
import org.aspectj.runtime.reflect.Factory
import widget.EmptyView

/**
 * The fragment implements each listener interface itself, so initView can register `this` for the
 * back button, the refresh and load-more gestures, and row taps.
 */
class DayFollowFragment : DayBaseFragment<W5z9x7fz0tx7uu9e3c7p7DayNightBinding,DayJViewModel>(),View.OnClickListener,OnRefreshListener,OnLoadMoreListener, OnItemClickListener {
    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
    return R.layout.w5z9x7fz0tx7uu9e3c7p7_day_night
    }
    override fun getVariableId(): Int = 1
    override fun createViewModel(): DayJViewModel {
        // The factory comes from the application-wide instance, and ViewModelProviders.of(this,
        // ...) scopes the DayJViewModel to this fragment.
        val dayAppViewModelFactory: DayAppViewModelFactory =DayAppViewModelFactory.getInstance(
            DayBaseApplication.getApplication()
        )
        return ViewModelProviders.of(this, dayAppViewModelFactory)[DayJViewModel::class.java]
    }
    /**
     * Assigned in initView. handleItemClick reads adapter.data, so an item click that arrives
     * before initView would throw UninitializedPropertyAccessException.
     */
    lateinit var  adapter:DayFollowAdapter
    /**
     * Assigned by registerResultLauncher. registerForActivityResult must run before the fragment
     * is started, so that call has to stay on the early setup path in initView.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    @SingleClick
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        try {
            // Becomes joinPoint1.args, so the throttle key contains adapter, view and the boxed
            // position. Taps on rows 2 and 5 produce different keys, so the second tap is not
            // throttled even when it comes within the window.
            val joinPoint = Factory.makeJP(
                onItemClickJoinPoint, this, this,
                arrayOf(adapter, view, Conversions.intObject(position))
            )
            val aspect = ClickAspect.aspectOf()
            val joinPoint1 = joinPoint as ProceedingJoinPoint
            // The annotation is cached in a companion static. Reflection therefore runs only on
            // the first item click and is shared by every instance of this fragment.
            var annotation = onItemClickAnnotation
            if (annotation == null) {
                annotation =
                    DayFollowFragment::class.java.getDeclaredMethod("onItemClick",
                        BaseQuickAdapter::class.java, View::class.java, Int::class.java
                    ).getAnnotation(SingleClick::class.java)
                onItemClickAnnotation = annotation
            }
            // The !! throws if @SingleClick is removed from onItemClick, because the lookup then
            // returns null.
            aroundOnItemClick(this, adapter, view, position, joinPoint, aspect, joinPoint1, (annotation as SingleClick?)!!)
        } catch (throwable: Throwable) {
            // Rethrows the same throwable, so a failure in the advice or the handler reaches the
            // caller unchanged.
            throw throwable
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Results come back only through the LiveData observed in observeData, which is where the
        // load-more spinner is stopped.
        viewModel!!.loadMore(2)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel!!.refresh(1)
    }

    companion object {
        /**
         * 注解配置：防反复点击
         */
         @JvmStatic
         var onClickAnnotation: Annotation? = null
         /**
          * Both static parts are assigned once by initJoinPoints from the companion's init block
          * and then reused for every click.
          */
         @JvmStatic
         lateinit var onClickJoinPoint: JoinPoint.StaticPart
         @JvmStatic
         lateinit var onItemClickJoinPoint: JoinPoint.StaticPart
         @JvmStatic
         var onItemClickAnnotation: Annotation? = null
         // 只用加载一次
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("DayFollowFragment.kt", DayFollowFragment::class.java)
            // The parameter type and name strings must match the override, because aroundOnClick
            // builds its throttle key from the signature's declaringType.name and name.
            onClickJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1",
                    "onClick",
                    "com.stream.aplikasi.day_sweet.day_user.day_fragment.DayFollowFragment",
                    "android.view.View", "v", "", "void"
                ), 0
            )
            // The colon-separated types and names are in the same order as the args array built in
            // onItemClick.
            onItemClickJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig(
                    "1", "onItemClick",
                   "com.stream.aplikasi.day_sweet.day_user.day_fragment.DayFollowFragment",
                   "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                   "adapter:view:position", "", "void"
                ), 0
            )

        }

        fun handleClick(
            fragment: DayFollowFragment,
            view: View,
            joinPoint: JoinPoint) {
            // Only the title bar's back button is handled; it finishes the host activity. A click
            // from any other view does nothing.
            if (view === fragment.binding!!.titleBar.backButton) {
                fragment.requireActivity().finish()
            }
        }

        fun aroundOnClick(
            fragment: DayFollowFragment,
            view: View,
            joinPoint: JoinPoint,
            aspect: ClickAspect,
            joinPoint1: ProceedingJoinPoint,
            singleClick: SingleClick) {
            // 拼接方法签名
            val signature = joinPoint1.signature as MethodSignature
            val className = signature.declaringType.name
            val methodName = signature.name
            // Builds a key of the form "Class.method(arg0, arg1)" from the class name, the method
            // name and each arg's toString. With no args the key ends in "()".
            val stringBuilder = StringBuilder(className + "." + methodName)
            stringBuilder.append("(")
            val args = joinPoint1.args
            run {
                var i = 0
                val len = args.size
                while (i < len) {
                    val arg = args[i]
                    if (i == 0) {
                        stringBuilder.append(arg)
                    } else {
                        stringBuilder.append(", ").append(arg)
                    }
                    i++
                }
            }
            stringBuilder.append(")")
            val signatureName = stringBuilder.toString()
            // 判断是否快速点击
            val currentTimeMillis = System.currentTimeMillis()
            // A call is dropped only when both tests hold. For example, if value were 1000 and the
            // last accepted click was at 10000 ms, a same-key click at 10600 is dropped (600 <
            // 1000) and one at 11200 passes. Alternating between two keys is never throttled,
            // because each accepted click replaces lastSignature.
            if (currentTimeMillis - ClickAspect.getLastClickTime(aspect) < singleClick.value &&
                signatureName == ClickAspect.getLastSignature(aspect)
            ) {
                Logger.logError(ClickAspect.getTag(),"SingleClick")
                Logger.logError(ClickAspect.getTag(),
                    String.format(
                        "%s quick click：%s",
                        singleClick.value,
                        signatureName
                    )
                )
                // Neither the time nor the key is updated on a drop, so the window is always
                // measured from the last accepted click.
                return
            }
            // 记录这次的点击时间
            ClickAspect.setLastClickTime(aspect,currentTimeMillis)
            ClickAspect.setLastSignature(aspect,signatureName)
            // 执行原有方法
            handleClick(fragment, view, joinPoint1)
        }

        fun handleItemClick(
            fragment: DayFollowFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
            joinPoint1: JoinPoint) {
            // Guards only against an empty list. The position is then used directly as an index
            // into followList by openUserProfile.
            if (CollectionUtils.isNotEmpty(fragment.adapter.data)) {
                fragment.openUserProfile(position)
            }
        }

        fun aroundOnItemClick(
            fragment: DayFollowFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
            joinPoint: JoinPoint,
            aspect: ClickAspect,
            joinPoint1: ProceedingJoinPoint,
            singleClick: SingleClick) {
            // 拼接方法签名
            val signature = joinPoint1.signature as MethodSignature
            val className = signature.declaringType.name
            val methodName = signature.name
            val stringBuilder = StringBuilder(className + "." + methodName)
            stringBuilder.append("(")
            val args = joinPoint1.args
            run {
                var i = 0
                val len = args.size
                while (i < len) {
                    val arg = args[i]
                    if (i == 0) {
                        stringBuilder.append(arg)
                    } else {
                        stringBuilder.append(", ").append(arg)
                    }
                    i++
                }
            }
            stringBuilder.append(")")
            val signatureName = stringBuilder.toString()
            // 判断是否快速点击
            val currentTimeMillis = System.currentTimeMillis()
            // The aspect's last time and key are shared with aroundOnClick, so a back-button click
            // in between resets the key that row taps are compared against.
            if (currentTimeMillis - ClickAspect.getLastClickTime(aspect) < singleClick.value &&
                signatureName == ClickAspect.getLastSignature(aspect)
            ) {
                Logger.logError(ClickAspect.getTag(),"SingleClick")
                Logger.logError(ClickAspect.getTag(),
                    String.format(
                        "%s quick click：%s",
                        singleClick.value,
                        signatureName
                    )
                )
                // The handler is skipped, and no profile launch happens for the repeated tap.
                return
            }
            // 记录这次的点击时间
            ClickAspect.setLastClickTime(aspect,currentTimeMillis)
            ClickAspect.setLastSignature(aspect,signatureName)
            // 执行原有方法
            handleItemClick(fragment, adapter, view, position, joinPoint1)
        }

        init {
            // Runs when the companion is first loaded, so both lateinit static parts exist before
            // any click builds a join point from them.
            initJoinPoints()
        }


    }
    /**
     * The adapter keeps the list object that followList returns at this moment.
     * notifyDataSetChanged shows new rows only if the view model changes that same list in place.
     */
    override fun initView() {
        binding!!.titleBar.backButton.setOnClickListener(this)
        binding!!.titleBar.titleText.setText(R.string.day_night_str_user_following)
        binding!!.refreshLayout.setOnRefreshListener(this)
        binding!!.refreshLayout.setOnLoadMoreListener(this)
        val recyclerView = binding!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        val dayFollowEntity: List<DayFollowModel> = viewModel!!.followList
        adapter = DayFollowAdapter(dayFollowEntity)
        adapter.setOnItemClickListener(this)
        val emptyView: EmptyView = EmptyView(requireContext())
        adapter.setEmptyView(emptyView)
        binding!!.recyclerView.adapter = adapter
        // Registered before the first load so the launcher exists before any row can be tapped.
        registerResultLauncher()
        // showLoading is paired with the dismissLoading calls in both observers. A load that
        // emitted on neither LiveData would leave the spinner showing.
        showLoading()
        viewModel!!.loadPage(1)
    }

    override fun observeData() {
        // Success and error both stop whichever of refresh or load-more was running, because the
        // fragment does not record which gesture started the request.
        viewModel!!.hasMoreLiveData.observe(this,
            Observer<Boolean?> { aBoolean: Boolean? ->
                dismissLoading()
                finishRefreshAndLoad()
                adapter.notifyDataSetChanged()
            })
        // The error path does not notify the adapter, so the rows already shown stay on screen
        // while the message is shown as a toast.
        viewModel!!.errorLiveData.observe(this, Observer<DayErrorItem> { errorItem: DayErrorItem ->
            dismissLoading()
            finishRefreshAndLoad()
            showToast(errorItem.errorMessage)
        })
    }
    override fun initStatusBar() {
        StatusBarHelper.setStatusBar(
            activity
        )
    }

    fun openUserProfile(position: Int) {
        // toUserId is read from followList at the tapped position, on the assumption that the
        // adapter's rows line up one-to-one with that list.
        ProfileActivity.launchProfileForResult(
            context,  viewModel!!.followList.get(position).toUserId, resultLauncher
        )
    }

    fun finishRefreshAndLoad() {
        // Both finish calls are made every time, for the reason given on the observers.
        binding!!.refreshLayout.finishRefresh()
        binding!!.refreshLayout.finishLoadMore()
    }

    fun registerResultLauncher() {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                showLoading()
                viewModel!!.loadPage(1)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    @SingleClick
    override fun onClick(v: View) {
        try {
            // The only arg is v, so the key for back-button clicks includes the view's toString.
            val joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v)
            val aspect = ClickAspect.aspectOf()
            val joinPoint1 = joinPoint as ProceedingJoinPoint
            var annotation = onClickAnnotation
            if (annotation == null) {
                annotation =
                    DayFollowFragment::class.java.getDeclaredMethod("onClick",
                        View::class.java
                    ).getAnnotation(SingleClick::class.java)
                onClickAnnotation = annotation
            }
            // The same path as onItemClick, using the onClick static part, the cached
            // onClickAnnotation and handleClick.
            aroundOnClick(this, v, joinPoint, aspect, joinPoint1, (annotation as SingleClick?)!!)
        } catch (throwable: Throwable) {
            throw throwable
        }
    }


}
