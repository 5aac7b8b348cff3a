/*
 * Full-screen image preview that pages through one fragment per image, built from a
 * DayDiootoConfig passed in the launching intent. start() packs the config into the intent, and
 * onCreate() unpacks it, builds the fragments and the pager adapter, and attaches the optional
 * static indicator hook. The more button fetches the viewed user's block flag and opens the
 * block/report menu. From that menu the code either calls the block endpoint or routes to a report
 * URL. finishPreview() hands the current page's content view to the builder's listener, then
 * clears the builder's static state and both hooks before closing.
 */
package preview;

import app.ui.ToastHelper;
import app.ui.CommonDialog;
import app.ui.BlockMenuDialog;
import app.ui.indicator.DayIndicator;
import app.ui.indicator.ProgressManager;

import app.http.ApiClient;
import app.http.BaseObserver;
import app.http.RxSchedulers;

import app.util.Logger;
import app.util.StringUtils;
import app.util.UrlUtils;

import app.router.Router;
import app.permission.dialog.EventReporter;

import app.repository.ApiService;
import app.repository.Repository;

import app.ui.StatusBarHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallario.streamap.R;
import com.dallario.streamap.day_dragdrop_view.day_config.DayContentViewOriginModel;
import com.dallario.streamap.day_dragdrop_view.day_config.DayDiootoConfig;
import com.dallario.streamap.day_dragdrop_view.day_config.DayImageModel;
import com.dallario.streamap.day_model.DayBaseBlockAndFollowModel;
import com.dallario.streamap.day_model.DayNullResult;

import pager.PreviewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePreviewActivity extends AppCompatActivity {

    /**
     * Pages are indexed the same as fragments, so getCurrentItem() is used directly as an index
     * into fragments.
     */
    public PreviewPager viewPager;

    // Cleared by markNotFirstLoad(); isCurrentPage() only matches while set
    public boolean firstLoad = true;

    /**
     * One fragment per content view, created in onCreate in page order; the pager adapter reads
     * from this same list.
     */
    public List<ImagePreviewFragment> fragments;

    /**
     * Read from the launching intent in onCreate; it supplies the user id, report URL, start
     * position, indicator visibility and both image lists.
     */
    public DayDiootoConfig config;
    public TextView moreButton;
    /**
     * Static hooks set from outside before the activity starts; both are nulled in finishPreview.
     */
    public static DayIndicator indicatorHook;
    public static ProgressManager pagerHook;

    public static final String TAG = "BRQYL";

    /**
     * Re-enables the more button that the click handler disabled; with a null model the button
     * stays disabled.
     */
    private void onReportDialogDismissed(DayImageModel model, DialogInterface dialog) {
        if (model != null) {
            moreButton.setEnabled(true);
        }
    }

    /**
     * Sends the block request, then closes the tip dialog without waiting for the response.
     */
    private void onBlockConfirmed(int dlgType, CommonDialog dialog, View v) {
        blockUser(dlgType);
        dialog.dismiss();
    }

    public static void start(Activity mContext, DayDiootoConfig config, int requestCode) {
        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
        intent.putExtra("config", config);
        // A requestCode of -1 launches without expecting a result; any other value lets the
        // blockStatus result set in blockUser reach the caller.
        if (requestCode != -1) {
            mContext.startActivityForResult(intent, requestCode);
        } else {
            mContext.startActivity(intent);
        }
        // Passing 0,0 turns off the default window animation, matching finishPreview.
        mContext.overridePendingTransition(0, 0);
    }

    public void finishPreview() {
        if (ImagePreviewBuilder.selectListener != null) {
            // The listener receives the content view of the page showing when the preview closes.
            ImagePreviewBuilder.selectListener.onSelect(
                    fragments.get(viewPager.getCurrentItem()).getContentView());
        }
        // The builder's listeners and lists are cleared so the next preview does not see this
        // one's state.
        ImagePreviewBuilder.contentListener = null;
        ImagePreviewBuilder.contentList = null;
        ImagePreviewBuilder.modelList = null;
        ImagePreviewBuilder.selectListener = null;

        indicatorHook = null;
        pagerHook = null;

        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * dlgType 0 blocks and any other value unblocks. A successful block shows a toast, returns
     * RESULT_OK with blockStatus and closes the activity. A successful unblock only shows its
     * toast and keeps the preview open. Any failure shows the server message and closes the
     * activity.
     */
    public final void blockUser(final int dlgType) {
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        Repository.create(apiService).
                blockUser(dlgType, this.config.getUserId())
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayNullResult>() {
                    @Override
                    public void onSuccess(DayNullResult response) {
                        boolean toSetResultOk = false;
                        // Example: dlgType 0 gives isBlock 1, the value written to the result;
                        // only dlgType 1 gives 0, and that path never writes a result.
                        int isBlock = dlgType == 1 ? 0 : 1;
                        int msgResId;
                        if (dlgType == 0) {
                            toSetResultOk = true;
                            msgResId = R.string.block_success;
                        } else {
                            msgResId = R.string.unblock_success;
                        }

                        ToastHelper.show(ToastHelper.getString(msgResId));
                        if (toSetResultOk) {
                            Intent data = new Intent();
                            data.putExtra("blockStatus", isBlock);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        Logger.logDebug(TAG, "-->blackUser onFailure: code=" + errCode + ",msg=" + errMsg);
                        ToastHelper.show(errMsg);
                        finish();
                    }
                });
    }

    /**
     * Fetches the current block flag so the menu can offer block or unblock. On failure a toast
     * is shown and the more button is enabled again.
     */
    public final void checkBlockStatus(final DayImageModel model) {
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        Repository.create(apiService).
                getBlockAndFollowStatus(this.config.getUserId())
                .compose(RxSchedulers.schedulersTransformer())
                .subscribe(new BaseObserver<DayBaseBlockAndFollowModel>() {
                    @Override
                    public void onSuccess(DayBaseBlockAndFollowModel response) {
                        // The flag decides which entries BlockMenuDialog offers; the captured
                        // model is kept for the report link.
                        showReportDialog(model, response.getBlackFlag());
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        Logger.logDebug(TAG, "-->getBlockAndFollowStatus onFailure: code=" + errCode + ",msg=" + errMsg);
                        ToastHelper.show(errMsg);
                        moreButton.setEnabled(true);
                    }
                });
    }

    public void markNotFirstLoad() {
        firstLoad = false;
    }

    public boolean isCurrentPage(int position) {
        // Example: with a configured position of 2, page 2 returns true and every other page
        // false; after markNotFirstLoad() every page returns false.
        return firstLoad && config.getPosition() == position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the previewed images out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        StatusBarHelper.setTransparent(this);
        ToastHelper.setFullScreen(this, false);
        setContentView(R.layout.l7o7t4gh8vt5ky8e3c0p4_day_night);

        viewPager = findViewById(R.id.viewPager);
        FrameLayout indicatorLayout = findViewById(R.id.indicatorLayout);
        moreButton = findViewById(R.id.image_more);

        // The config must be present, since every later step in onCreate reads from it.
        config = getIntent().getParcelableExtra("config");
        indicatorLayout.setVisibility(config.getIndicatorVisibility());
        int pageIndex = config.getPosition();
        final List<DayImageModel> imageModels = config.getImageList();
        List<DayContentViewOriginModel> contentViews = config.getContentViewOriginModels();

        fragments = new ArrayList<>();

        // The loop runs over the content views and reads imageModels with the same i, so the image
        // list must be at least as long. The fifth argument is true for the configured start page,
        // and also for the only page when there is just one.
        for (int i = 0; i < contentViews.size(); i++) {
            ImagePreviewFragment mf = ImagePreviewFragment.newInstance(imageModels.get(i).getUrl(), i, config.getType(),
                    (contentViews.size() == 1 || config.getPosition() == i), contentViews.get(i));
            fragments.add(mf);
        }

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        // Set after the adapter is installed so the pager opens at the configured position.
        viewPager.setCurrentItem(pageIndex);
        // The indicator is attached only when a hook was provided and there are at least two
        // pages; a single image gets none.
        if (indicatorHook != null) {
            if (contentViews.size() != 1) {
                indicatorHook.attach(indicatorLayout);
                indicatorHook.bindViewPager(viewPager);
            }
        }

        // Without a user id there is nobody to block or report, so the more button is hidden.
        moreButton.setVisibility(StringUtils.isNotEmpty(this.config.getUserId()) ?
                View.VISIBLE : View.GONE);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays disabled until the report dialog is dismissed or the status request
                // fails, so repeated taps do not send repeated status requests.
                moreButton.setEnabled(false);
                // The model comes from the page showing at tap time, not the start page.
                checkBlockStatus(imageModels.get(viewPager.getCurrentItem()));
            }
        });
    }

    public final void showReportDialog(DayImageModel model, int blockStatus) {
        final BlockMenuDialog d = new BlockMenuDialog(this, blockStatus);
        d.setOnMenuItemClickListener(new BlockMenuDialog.OnMenuItemClickListener() {
            @Override
            public void onBlockClick(int dlgType) {
                // Blocking (type 0) asks for confirmation first through showBlockTips; any other
                // type calls blockUser at once.
                if (dlgType == 0) {
                    showBlockTips(dlgType);
                } else {
                    blockUser(dlgType);
                }
            }

            @Override
            public void onReportClick() {
                // Without a report URL or a user id the tap does nothing.
                if (StringUtils.isEmpty(config.getReportUrl()) ||
                        StringUtils.isEmpty(config.getUserId())) {
                    return;
                }

                String toUrl = config.getReportUrl();
                // Example: the report URL gets reportUrl set to the image URL, reportType set to
                // the model type as text, and userId, all appended through UrlUtils before
                // routing.
                Map<String, String> map = new HashMap<>();
                map.put("reportUrl", model.getUrl());
                map.put("reportType", "" + model.getType());
                map.put("userId", config.getUserId());
                toUrl = UrlUtils.appendParams(toUrl, map);
                Router.navigate(ImagePreviewActivity.this, toUrl, null);
            }
        });
        d.setOnDismissListener(dialog -> onReportDialogDismissed(model, dialog));
        d.show();
    }

    public final void showBlockTips(int dlgType) {
        CommonDialog ad = new CommonDialog(this);
        ad.setMessage(R.string.block_tips_msg);
        ad.setPositiveButton(ToastHelper.getString(R.string.day_night_str_base_ok),
                v -> onBlockConfirmed(dlgType, ad, v));
        ad.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; the current page's fragment decides what happens through
        // handleBack, so this key never closes the activity directly.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (fragments.get(viewPager.getCurrentItem()) != null) {
                    fragments.get(viewPager.getCurrentItem()).handleBack();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen logs a forward event under the same page code that onResume logs as
        // load.
        EventReporter.getInstance().reportEvent("P00012", "forward", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen logs a load event, paired with the forward event in onPause.
        EventReporter.getInstance().reportEvent("P00012", "load", null);
    }
}
