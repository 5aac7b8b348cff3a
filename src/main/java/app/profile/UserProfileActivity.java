/*
 * Shows one user's profile: the avatar, a poster image, nickname, self-introduction, tags, a photo
 * album and at most one video. The user id comes from the intent and is passed to the view model's
 * loadSelfUser, and the result arrives through selfUserLiveData. From there bindUserInfo sends it
 * to image loading and to detail binding, while errorLiveData turns failures into a toast. Each
 * list adapter is created only the first time its data is non-empty, then reused on later loads.
 * Opening the edit route sets editingUserInfo, which makes the next onResume fetch the profile
 * again. onResume and onPause also report page enter and exit events carrying the user id.
 */
package app.profile;

import app.ui.ImageLoader;
import app.ui.StatusBarHelper;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.image.ImageOptions;

import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.StringUtils;

import singleclick.SingleClick;

import app.callinvite.AppConfigManager;

import decoration.SpaceItemDecoration2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.router.Router;

import app.video.VideoPlayActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallario.streamap.day_base.DayBaseActivity;
import com.dallario.streamap.day_base.DayBaseApplication;
import com.dallario.streamap.day_dragdrop_view.day_config.DayDiootoConfig;
import com.dallario.streamap.day_dragdrop_view.day_config.DayImageModel;
import com.dallario.streamap.day_model.DayErrorItem;
import com.stream.aplikasi.databinding.J8f0o8ht9st2rr7s3s3h3DayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.DaySelfUserModel;
import com.stream.aplikasi.day_model.DayVideoModel;
import com.stream.aplikasi.day_model.day_init.DayInitModel;
import com.stream.aplikasi.day_viewmodel.DayQViewModel;
import com.videochatu.vcs.R;

import adapter.TagAdapter;
import adapter.DayImageUrlAdapter;
import adapter.VideoAdapter;

import preview.ImagePreviewBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.panpf.sketch.SketchImageView;

/**
 *用户资料界面
 */
public class UserProfileActivity extends DayBaseActivity<J8f0o8ht9st2rr7s3s3h3DayNightBinding, DayQViewModel> implements View.OnClickListener {

    /**
     * Read from the "userId" intent extra, and null if that extra is absent. It is used both for
     * the profile request and as the "toUserId" tracking parameter.
     */
    public String userId;//用户id
    public TagAdapter tagAdapter;//标签
    public VideoAdapter videoAdapter;//小视频
    public DayImageUrlAdapter albumAdapter;//资料相册
    /**
     * Set only when the edit page is opened from onClick. onResume clears it and reloads, so edits
     * show up when the user comes back.
     */
    public boolean editingUserInfo;

    /**
     * Reads userId here because loadUserInfo and the tracking calls depend on it.
     */
    @Override
    public void onPreCreate() {
        //初始化id
        userId = getIntent().getStringExtra("userId");
    }

    /**
     * Observers use this activity as lifecycle owner, so LiveData only delivers updates while the
     * screen is started and drops them on destroy.
     */
    @Override
    public void onInitComplete() {
        //用户实体
        viewModel.selfUserLiveData.observe(this, this::bindUserInfo);
        //错误信息
        viewModel.errorLiveData.observe(this, this::handleError);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        StatusBarHelper.setup(this, null);
    }

    //初始化相册布局
    public final void setupAlbumList() {
        // The null guard lets bindProfileDetails call this on every load. Without it, each reload
        // would add another item decoration and the gaps would keep growing.
        if (albumAdapter == null) {
            binding.firstList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            albumAdapter = new DayImageUrlAdapter();
            albumAdapter.setOnItemClickListener(new OnItemClickListener() {
                @SingleClick
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Passes the whole album and the tapped index, so the preview opens at the
                    // image that was touched.
                    showImagePreview(albumAdapter.getData(), position);
                }
            });
            // Spacing is 5dp converted to pixels for this screen's density.
            binding.firstList.addItemDecoration(new SpaceItemDecoration2(DensityUtils.dp2px(this, 5.0F), DensityUtils.dp2px(this, 5.0F)));
            binding.firstList.setAdapter(albumAdapter);
        }
    }

    //初始化标签布局
    public final void setupTagList() {
        if (tagAdapter == null) {
            // Uses the view model's flex layout manager, so tags flow onto new lines instead of a
            // single row.
            binding.secondList.setLayoutManager(viewModel.createFlexLayoutManager(this));
            tagAdapter = new TagAdapter(this, R.color.white);
            binding.secondList.setAdapter(tagAdapter);
        }
    }

    //初始化点击
    public final void bindClickListeners() {
        // Both views go to onClick: thirdImage closes the screen and fourthImage opens the editor.
        binding.thirdImage.setOnClickListener(this);
        binding.fourthImage.setOnClickListener(this);
    }

    //初始化布局
    public final void setupVideoList() {
        if (videoAdapter == null) {
            binding.thirdList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            videoAdapter = new VideoAdapter();
            videoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @SingleClick
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Items are built in bindVideo from the user's videoFace, so this plays that
                    // URL.
                    openVideoPlayer(videoAdapter.getData().get(position).getVideoFace());
                }
            });
            binding.thirdList.addItemDecoration(new SpaceItemDecoration2(DensityUtils.dp2px(this, 5.0F), DensityUtils.dp2px(this, 5.0F)));
            binding.thirdList.setAdapter(videoAdapter);
        }
    }

    @Override
    public void onInitAfterObserve() {
        //初始化点击
        bindClickListeners();
        //加载身份实体
        loadUserInfo();
    }

    @Override
    public DayQViewModel createViewModel() {
        // ViewModelProviders builds DayQViewModel through this factory and returns the same
        // instance to this activity across configuration changes.
        DayAppViewModelFactory factory = DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication());
        return ViewModelProviders.of(this, factory)
                .get(DayQViewModel.class);
    }

    private void handleError(DayErrorItem errorItem) {
        // Closes the loading indicator opened by loadUserInfo when the request fails.
        dismissLoading();
        showToast(errorItem.getErrorMessage());
    }

    private void bindUserInfo(DaySelfUserModel userModel) {
        dismissLoading();
        // If the model is judged empty, the method returns after hiding the loader, and views from
        // any earlier load stay as they were.
        if (CollectionUtils.isEmpty(userModel)) return;
        loadAvatarImages(userModel);
        bindProfileDetails(userModel);
    }

    public final void loadAvatarImages(DaySelfUserModel userModel) {
        ImageOptions imageOptions = new ImageOptions()
                .setPlaceholder(R.mipmap.h5w7z2ky7mf6wt5v2i7r9_day_night)
                .setErrorImage(R.mipmap.h5w7z2ky7mf6wt5v2i7r9_day_night);
        // The poster image is preferred for secondImage. For example, if the poster is empty, the
        // face URL fills both secondImage and firstImage.
        if (StringUtils.isNotEmpty(userModel.getPoster())) {
            ImageLoader.display(binding.secondImage, userModel.getPoster(), imageOptions);
        } else {
            ImageLoader.display(binding.secondImage, userModel.getFace(), imageOptions);
        }
        ImageLoader.display(binding.firstImage, userModel.getFace(),
                ImageOptions.defaults()
                        .setPlaceholder(R.mipmap.m2v8w6sx5jh2im6k6o6q2_day_night)
                        .setErrorImage(R.mipmap.m2v8w6sx5jh2im6k6o6q2_day_night));
    }

    //绑定资料详情
    public final void bindProfileDetails(DaySelfUserModel userModel) {
        //绑定用户名称
        binding.secondText.setText(userModel.getNickName());
        //绑定签名
        if (!StringUtils.isEmpty(userModel.getSelfIntroduction())) {
            // An empty introduction leaves firstText unchanged, so it keeps the layout's text or
            // the text from an earlier load.
            binding.firstText.setText(userModel.getSelfIntroduction());
        }

        //绑定视频
        bindVideo(userModel);

        //绑定标签
        if (CollectionUtils.isNotEmpty(userModel.getTagList())) {
            //初始化标签
            setupTagList();
            // setupTagList runs first because tagAdapter stays null until tags first appear.
            tagAdapter.setList(userModel.getTagList());
        } else if (tagAdapter != null) {
            // With no tags, an existing adapter is cleared so stale tags disappear. No adapter is
            // created just to show nothing.
            tagAdapter.setList(new ArrayList<>());
        }

        //绑定相册
        if (CollectionUtils.isNotEmpty(userModel.getAlbum())) {
            // A non-empty album shows the list and hides customView. An empty album reverses that,
            // so customView acts as the empty-state view.
            setupAlbumList();
            albumAdapter.setList(userModel.getAlbum());
            binding.firstList.setVisibility(View.VISIBLE);
            binding.customView.setVisibility(View.GONE);
        } else {
            binding.firstList.setVisibility(View.GONE);
            binding.customView.setVisibility(View.VISIBLE);
        }
    }

    public void bindVideo(DaySelfUserModel userModel) {
        // Clearing first keeps reloads from adding duplicates, so the list holds at most one
        // entry, built from videoFace and its cover.
        viewModel.videoList.clear();

        if (StringUtils.isNotEmpty(userModel.getVideoFace())) {
            DayVideoModel videoModel = new DayVideoModel();
            videoModel.setVideoFace(userModel.getVideoFace());
            videoModel.setVideoFaceCover(userModel.getVideoFaceCover());
            viewModel.videoList.add(videoModel);
        }

        // For example, an empty videoFace leaves the list empty, so both the video title and the
        // list are hidden.
        if (CollectionUtils.isNotEmpty(viewModel.videoList)) {
            //初始化观看视频
            setupVideoList();
            binding.thirdList.setVisibility(View.VISIBLE);
            binding.thirdText.setVisibility(View.VISIBLE);
            // The adapter receives the view model's own list object.
            videoAdapter.setList(viewModel.videoList);
        } else {
            binding.thirdText.setVisibility(View.GONE);
            binding.thirdList.setVisibility(View.GONE);
        }
    }


    //加载用户信息
    public void loadUserInfo() {
        // showLoading pairs with dismissLoading in bindUserInfo or handleError, whichever answers
        // first.
        showLoading();
        viewModel.loadSelfUser(userId);
    }

    //查看用户相册
    public final void showImagePreview(List<String> albumUrlList, int position) {
        if (CollectionUtils.isNotEmpty(albumUrlList)) {
            if (albumUrlList.size() <= 0) {
                return;
            }
            // URLs are wrapped in the same order, so the tapped position still points to the same
            // image in imageList.
            List<DayImageModel> imageList = new ArrayList<>();
            for (String image : albumUrlList) {
                DayImageModel imageModel = new DayImageModel(5, image);
                imageList.add(imageModel);
            }

            if (imageList.size() <= 0) {
                return;
            }
            // The preview starts at the tapped position. It uses iv_album_cover views inside
            // firstList as transition targets and shows an indicator.
            new ImagePreviewBuilder(this)
                    .setStyle(0)
                    .setImages(imageList)
                    .setConfig(DayDiootoConfig.TYPE_IMAGE)
                    .setShowIndicator(true)
                    .setStartPosition(position, 0)
                    .setTargetView(binding.firstList, R.id.iv_album_cover)
                    .setImageLoader((imageView, index) -> {
                        // The cast assumes the builder passes SketchImageView instances. The image
                        // is then loaded by index from imageList.
                        SketchImageView ivCover = (SketchImageView) imageView;
                        String url = imageList.get(index).getUrl();
                        ivCover.displayImage(url);
                    })
                    .show();
        }
    }

    //点击查看视频
    public final void openVideoPlayer(String videoUrl) {
        VideoPlayActivity.launch(UserProfileActivity.this, videoUrl);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Compares by identity against the bound views, so only these two views trigger actions.
        if (v == binding.thirdImage) {
            finish();
        } else if (v == binding.fourthImage) {
            //进入资料编辑页面
            DayInitModel initModel = AppConfigManager.getInstance().getInitModel();
            // Navigation happens only when the init config has a non-empty edit route. Otherwise
            // the tap does nothing and editingUserInfo stays false.
            if (CollectionUtils.isNotEmpty(initModel) && CollectionUtils.isNotEmpty(initModel.getInitConfig())
                    && CollectionUtils.isNotEmpty(((initModel)).getInitConfig().getUserInfoEdit())) {
                editingUserInfo = true;
                Router.navigate(this, initModel.getInitConfig().getUserInfoEdit(), null);
            }
        }
    }

    //记录离开用户资料页
    @Override
    public void onPause() {
        super.onPause();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("toUserId", userId);
        // Sends the exit event with the same page code and parameters that onResume sends on
        // entry.
        trackPageExit("P00023", paramsMap);
    }

    @Override
    public void onResume() {
        super.onResume();
        //记录进入用户资料页
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("toUserId", userId);
        trackPageEnter("P00023", paramsMap);

        // Reloads once after coming back from the editor, then resets the flag so later resumes do
        // not fetch again.
        if (editingUserInfo) {
            editingUserInfo = false;
            loadUserInfo();
        }
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.j8f0o8ht9st2rr7s3s3h3_day_night;
    }

    @Override
    public int getVariableId() {
        return 29;
    }

}
