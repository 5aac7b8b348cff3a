/*
 * Lets a routed request pick images or a video, upload them, and report the result once through
 * the caller's ResultCallback2. handle reads the options from the extras and asks for camera and
 * storage permissions. Once they are granted, openPicker opens either a video gallery or an image
 * camera or gallery. Images may be cropped, are compressed, and are then uploaded. A video is
 * checked for length, its cover frame is saved, and the video is compressed, so that cover and
 * video are uploaded together. selectedPaths, uploadCallback and viewModel are shared between
 * these asynchronous steps, so each flow must run to its end before another starts on the same
 * instance.
 */
package app.bridge2;

import app.callback.ApiCallback;
import app.callback.ProgressRequestBody;
import app.compress.ImageCompressor;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.callback2.StringCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import app.permission.PermissionRequest;
import app.permission.dialog.PermissionDialog;
import app.router.ResultCallback2;
import app.router.RouteAction;
import app.ui.GlideImageEngine;
import app.ui.ImageLoader;
import app.ui.ToastHelper;
import app.upload.UploadTask;
import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.ExtraReader;
import app.util.Logger;
import app.util.StringUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.dallario.streamap.day_base.DayBaseActivity;
import com.dallario.streamap.day_base.DayBaseViewModel;
import com.dallario.streamap.day_jsondata.DayResult;
import com.dallario.streamap.day_model.DayBaseFileModel;
import com.dallario.streamap.day_model.DayBaseVideoModel;
import com.dallario.streamap.day_viewmodel.DayBaseWebViewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.videochatu.vcs.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 媒体选择器
 */
public class MediaPicker implements RouteAction {

    public static final String TAG = "DaaD0a0";
    /**
     * Set only when the context is a DayBaseActivity. While it is null, showing and hiding the
     * loading indicator do nothing, and no upload starts.
     */
    public DayBaseViewModel<?> viewModel;
    public Context context;
    public ResultCallback2 callback;
    
    /**
     * Only the exact value "video" picks the video flow. Any other value, null included, picks the
     * image flow.
     */
    public String mediaType;
    /**
     * Read from the "max" extra, default 1, and passed to both gallery pickers as the selection
     * limit.
     */
    public int maxSelectNum;
    /**
     * When false, the image flow opens the camera instead of the gallery.
     */
    public boolean withChoose;
    public boolean enableCrop;
    /**
     * The crop aspect ratio read from the extras. Each side defaults to 1, which gives a square
     * crop.
     */
    public int cropRatioWidth;
    public int cropRatioHeight;

    @SuppressLint("CheckResult")
    @Override
    public void handle(Context context, String route, Map<String, Serializable> extras, ResultCallback2 callback) {
        // Created before the permission request, because a denied permission shows this dialog
        // from onPermissionResult.
        loadingDialog = new PermissionDialog(context);
        this.context = context;
        this.callback = callback;
        mediaType = ExtraReader.getString(extras, "mediaType");
        maxSelectNum = ExtraReader.getMapIntWithDefault(extras, "max", 1);
        boolean withShoot = ExtraReader.getBooleanOrFalse(extras, "withShoot");
        // A missing "withChoose" extra counts as true, so the gallery is the default. An explicit
        // value is used as given.
        if (ExtraReader.getBoolean(extras, "withChoose") == null){
            withChoose = true;
        }else{
            withChoose = ExtraReader.getBooleanOrFalse(extras, "withChoose");
        }

        enableCrop = ExtraReader.getBooleanOrFalse(extras, "enableCrop");
        cropRatioWidth = ExtraReader.getMapIntWithDefault(extras, "cropRatioWidth", 1);
        cropRatioHeight = ExtraReader.getMapIntWithDefault(extras, "cropRatioHeight", 1);

        // Any other context leaves viewModel at its earlier value, which is null on a new
        // instance.
        if (context instanceof DayBaseActivity){
            viewModel = ((DayBaseActivity)context).getViewModel();
        }

        // The cast needs a FragmentActivity context. Both subscribers call back into this
        // instance, and a granted result leads to openPicker.
        new PermissionRequest((FragmentActivity) context)
                .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(this::onPermissionResult, this::onPermissionError);
    }

    private void onPermissionResult(Boolean granted) {
        if (granted) {
            openPicker();
        } else {
            // On denial this only shows the storage permission dialog with an empty string, and
            // callback is not invoked.
            loadingDialog.showStoragePermissionDialog("");
        }
    }

    private void onPermissionError(Throwable throwable) {
        // An error from the permission stream finishes the request with code "1000" and a hint to
        // enable permissions.
        callback.onResult(DayResult.failStr("1000", ToastHelper.getString(R.string.day_night_str_permission_please_enable)));
    }

    public void openPicker() {
        if ("video".equals(mediaType)) {
            openVideoPicker();
        } else {
            openImagePicker();
        }
    }

    /**
     * Video selection installs no crop engine. The chosen items go to onVideoSelected, and
     * cancelling reports "1001", which is kept apart from the "1000" failures.
     */
    private void openVideoPicker() {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideImageEngine.getInstance())
                .setMaxSelectNum(maxSelectNum)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        onVideoSelected(result);
                    }

                    @Override
                    public void onCancel() {
                        callback.onResult(DayResult.failStr("1001", context.getString(R.string.day_night_str_album_canceled)));
                    }
                });
    }

    private void openImagePicker() {
        // Camera capture gets the crop engine but no image engine or selection limit. Both
        // branches pass their results to compressImages.
        if (!withChoose){
            PictureSelector.create(context)
                    .openCamera(SelectMimeType.ofImage())
                    .setCropEngine(createCropEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            compressImages(result);
                        }
                        @Override
                        public void onCancel() {
                            callback.onResult(DayResult.failStr("1001", context.getString(R.string.day_night_str_album_canceled)));
                        }
                    });
        }else{
            PictureSelector.create(context)
                    .openGallery(SelectMimeType.ofImage())
                    .setCropEngine(createCropEngine())
                    .setImageEngine(GlideImageEngine.getInstance())
                    .setMaxSelectNum(maxSelectNum)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            compressImages(result);
                        }

                        @Override
                        public void onCancel() {
                            callback.onResult(DayResult.failStr("1001", context.getString(R.string.day_night_str_album_canceled)));
                        }
                    });
        }
    }

    /**
     * Returns null when enableCrop is false, so no crop engine is installed on the picker.
     */
    public final CropEngineImpl createCropEngine() {
        return enableCrop ? new CropEngineImpl() : null;
    }

    /**
     * Hands cropping to UCrop. The output goes to a JPEG file in the sandbox folder, and the whole
     * selection is passed on so it can be cropped in turn.
     */
    public class CropEngineImpl implements CropEngine {
        @Override
        public void onStartCrop(Fragment fragment, LocalMedia currentMedia,
                                ArrayList<LocalMedia> dataSource, int requestCode) {
            
            String currentPath = currentMedia.getAvailablePath();
            // Content and http paths are parsed as URIs as they stand. Any other path is treated
            // as a local file and wrapped with Uri.fromFile.
            Uri inputUri = (PictureMimeType.isContent(currentPath) || 
                           PictureMimeType.isHasHttp(currentPath)) 
                           ? Uri.parse(currentPath)
                           : Uri.fromFile(new File(currentPath));

            // The file name has a "CROP_" prefix from DateUtils and a forced ".jpg" extension,
            // whatever the source format is.
            String destFileName = DateUtils.getCreateFileName("CROP_") + ".jpg";
            Uri outputUri = Uri.fromFile(new File(getSandboxPath(), destFileName));

            UCrop.Options options = createCropOptions(cropRatioWidth, cropRatioHeight);

            // Collects the available path of every selected item, not only the one currently being
            // cropped.
            ArrayList<String> dataCropSource = new ArrayList<>();
            for (int i = 0; i < dataSource.size(); i++) {
                LocalMedia media = dataSource.get(i);
                dataCropSource.add(media.getAvailablePath());
            }
            
            UCrop uCrop = UCrop.of(inputUri, outputUri, dataCropSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Skips loading when the context is no longer alive, so Glide is not started
                    // on a finished screen.
                    if (!ActivityUtils.isContextAlive(context)) {
                        return;
                    }
                    // Thumbnails are capped at 180 by 180 pixels.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    if (!ActivityUtils.isContextAlive(context)) {
                        return;
                    }
                    // Decodes a bitmap no larger than the size UCrop asks for and hands it to
                    // UCrop's callback.
                    Glide.with(context).asBitmap().override(maxWidth, maxHeight).load(url).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Reports null when the load is cleared, so the callback gets a result
                            // in that case too.
                            if (call != null) {
                                call.onCall(null);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {}
                    });
                }
            });
            // UCrop is launched from the fragment's activity and returns its result to the
            // fragment under the given requestCode.
            uCrop.start(fragment.getActivity(), fragment, requestCode);
        }
    }

    /**
     * Sets only the aspect ratio. For example, ratioX 16 and ratioY 9 give a 16:9 crop box.
     */
    public final UCrop.Options createCropOptions(int ratioX, int ratioY) {
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(ratioX, ratioY);
        return options;
    }

    /**
     * Filled anew by each flow. Images give one compressed path per item. A video gives the cover
     * frame path first and the compressed video path second.
     */
    public List<String> selectedPaths;

    /**
     * Each ProgressRequestBody holds the value of this field at the moment its part is built, so
     * it must be assigned before the parts are created.
     */
    public ApiCallback uploadCallback;

    /**
     * Despite its name, it is used here only to show the storage permission dialog.
     */
    public PermissionDialog loadingDialog;

    /**
     * 压缩视频文件
     */
    public void compressVideo(List<LocalMedia> result, DayBaseVideoModel videoInfo) {
        // Writes into the first DCIM directory that ContextCompat returns for this app.
        String videoCompress = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_DCIM)[0].getAbsolutePath();
        File tempCompressDirFile = new File(videoCompress);
        // Goes on if mkdirs creates the folder or it already exists. If not, the loading indicator
        // is hidden and a "1000" failure is reported.
        if (tempCompressDirFile.mkdirs() || tempCompressDirFile.isDirectory()) {
            UploadTask uploadTask = new UploadTask(context);
            uploadTask.setCallback(this::onCompressed);
            // Compresses only the first selected video, to the size read from videoInfo. The
            // result comes back through onCompressed.
            uploadTask.execute(result.get(0).getRealPath(), tempCompressDirFile.getPath(), videoInfo.getWidth(), videoInfo.getHeight());
        } else {
            hideLoading();
            callback.onResult(DayResult.failStr("1000", context.getString(R.string.day_night_str_album_video_compression_failed_please_try_again)));
        }
    }

    private void onCompressed(String path) {
        // An empty path means compression failed, and this reports a "1000" failure.
        if (StringUtils.isEmpty(path)) {
            hideLoading();
            callback.onResult(DayResult.failStr("1000", context.getString(R.string.day_night_str_album_video_compression_failed_please_try_again)));
        } else {
            // Added after the cover path, so uploadVideos sends the cover first and the video
            // second.
            selectedPaths.add(path);
            uploadVideos();
        }
    }

    public void hideLoading() {
        if (viewModel != null) {
            viewModel.hideLoading();
        }
    }

    public void showLoading(String loadingText) {
        if (viewModel != null) {
            viewModel.showLoading(loadingText);
        }
    }

    /**
     * 处理选中的视频文件
     */
    public void onVideoSelected(List<LocalMedia> result) {
        // A null or empty selection returns without calling callback.
        if (CollectionUtils.isEmpty(result)) {
            return;
        }
        //获取本地视频
        DayBaseVideoModel videoInfo = ImageLoader.getVideoInfo(result.get(0).getRealPath());
        String videoTime = videoInfo.getVideoTime();
        // A missing duration ends the request with a bare "1000" result.
        if (StringUtils.isEmpty(videoTime)) {
            callback.onResult(new DayResult("1000"));
            return;
        }
        // Integer division truncates. For example, 4999 gives 4, which is rejected, and 20999
        // gives 20, which passes.
        long time = Long.parseLong(videoTime) / 1000;
        // Only values from 5 to 20 inclusive after the division go on to compression.
        if (time < 5 || time > 20) {
            String tip = ToastHelper.getString(R.string.day_night_str_user_video_upload_tips);
            callback.onResult(DayResult.failStr("1000", tip));
            return;
        }
        showLoading(ToastHelper.getString(R.string.day_night_str_base_compress));
        // Cleared before the cover is saved, because both onSuccess and onCompressed append to
        // this list.
        selectedPaths = new ArrayList<>();
        //获取视频第一帧图片
        String imageCompress = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_PICTURES)[0].getAbsolutePath();
        // The cover name comes from the current time in milliseconds, so covers saved at different
        // moments do not overwrite each other.
        final File coverFile = new File(imageCompress, System.currentTimeMillis() + ".jpg");
        // Compression starts only after the cover is saved. A save error hides the loading
        // indicator and reports a "1000" failure.
        ImageLoader.saveImage(videoInfo.getFirstImg(), coverFile, new StringCallback() {
            @Override
            public void onSuccess(String value) {
                Logger.logDebug(TAG, "-->onSuccess:" + value);
                //封面图片已保存
                selectedPaths.add(coverFile.getAbsolutePath());
                //开始压缩
                compressVideo(result, videoInfo);
            }

            @Override
            public void onError() {
                Logger.logError(TAG, "-->error");
                hideLoading();
                callback.onResult(DayResult.failStr("1000", context.getString(R.string.day_night_str_album_save_failed_please_try_again)));
            }
        });
    }

    /**
     * 压缩图片文件
     */
    public void compressImages(List<LocalMedia> result) {
        // Returns silently on an empty selection, with no callback and no loading indicator.
        if (CollectionUtils.isEmpty(result)) return;

        showLoading(ToastHelper.getString(R.string.day_night_str_base_uploading));
        selectedPaths = new ArrayList<>();
        for (LocalMedia media : result) {
            // Compresses each image one after another at quality 60 before any upload starts.
            File compressedFile = new ImageCompressor.Builder(this.context)
                    .setQuality(60)
                    .build()
                    .compress(new File(enableCrop ? media.getCutPath() : media.getRealPath()));
            selectedPaths.add(compressedFile.getPath());
        }

        //开始上传
        uploadImages();
    }

    /**
     * Uploads every path in selectedPaths as a "file" part, plus a "bizId" text field. On success
     * it returns the server's file models unchanged.
     */
    public void uploadImages() {
        // 先设置回调，文件请求体会引用它来上报进度
        uploadCallback = new ApiCallback<List<DayBaseFileModel>>() {
            @Override
            public void onProgress(int progress) {
                Logger.logError(TAG, "-->progress:" + progress);
            }

            @Override
            public void onSuccess(List<DayBaseFileModel> data) {
                hideLoading();
                callback.onResult(DayResult.success(data));
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                callback.onResult(DayResult.failStr(String.valueOf(code), message));
            }
        };
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (int i = 0; i < selectedPaths.size(); i++) {
            MultipartBody.Part filePart = buildFilePartFromPath("file", selectedPaths.get(i), "image/jpeg");
            partList.add(filePart);
        }
        // Every image and video upload sends bizId as "1".
        MultipartBody.Part bizId = createTextPart("bizId", "1");
        partList.add(bizId);


        // Uploads run only through a DayBaseWebViewModel. With any other view model no request is
        // sent and neither callback fires.
        if (viewModel instanceof DayBaseWebViewModel){
            ((DayBaseWebViewModel)viewModel).uploadFiles(partList, uploadCallback);
        }
    }

    /**
     * Shows the uploading text, replacing the compressing text that onVideoSelected showed.
     */
    public void uploadVideos() {
        showLoading(ToastHelper.getString(R.string.day_night_str_base_uploading));
        uploadCallback = new ApiCallback<List<DayBaseFileModel>>() {

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(List<DayBaseFileModel> data) {
                hideLoading();
                Map<String, String> result = new HashMap<>();
                // Sorts each returned URL by whether it contains ".mp4" or ".jpg" anywhere. For
                // example, "x/a.mp4" becomes "video" and "x/a.jpg" becomes "image". Another URL of
                // the same kind overwrites the earlier one, and URLs with neither are dropped.
                for (DayBaseFileModel model : data) {
                    if (model.getFileUrl().lastIndexOf(".mp4") != -1) {
                        result.put("video", model.getFileUrl());
                    } else if (model.getFileUrl().lastIndexOf(".jpg") != -1) {
                        result.put("image", model.getFileUrl());
                    }
                }
                callback.onResult(DayResult.success(result));
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                callback.onResult(DayResult.failStr(String.valueOf(code), message));
            }
        };

        List<MultipartBody.Part> partList = new ArrayList<>();
        for (int i = 0; i < selectedPaths.size(); i++) {
            // "video/mp4" is only the fallback. The cover JPEG gets its type from its file name in
            // buildFilePart when ImageLoader recognises it.
            MultipartBody.Part filePart = buildFilePartFromPath("file", selectedPaths.get(i), "video/mp4");
            partList.add(filePart);
        }
        MultipartBody.Part bizId = createTextPart("bizId", "1");
        partList.add(bizId);

        if (viewModel instanceof DayBaseWebViewModel){
            ((DayBaseWebViewModel)viewModel).uploadFiles(partList, uploadCallback);
        }
    }

    public MultipartBody.Part buildFilePartFromPath(String partName, String filePath, String defaultContentType) {
        File file = new File(filePath);
        return buildFilePart(partName, file, defaultContentType);
    }

    /**
     * Takes the MIME type from the file name and falls back to defaultContentType when that lookup
     * is empty. The body reports upload progress to uploadCallback.
     */
    public MultipartBody.Part buildFilePart(String partName, File file, String defaultContentType) {
        String imageFormat = ImageLoader.getMimeType(file.getName());
        String mimeType = !StringUtils.isEmpty(imageFormat) ? imageFormat : defaultContentType;
        MediaType mediaType = MediaType.parse(mimeType);
        ProgressRequestBody requestBody = new ProgressRequestBody(mediaType, file, uploadCallback);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
    }

    public static MultipartBody.Part createTextPart(String name, String value) {
        return MultipartBody.Part.createFormData(name, value);
    }

    /**
     * Creates the "Sandbox" folder under the app's external files directory when it is missing.
     * The path is returned with a trailing separator.
     */
    public final String getSandboxPath() {
        File externalFilesDir = context.getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

}
