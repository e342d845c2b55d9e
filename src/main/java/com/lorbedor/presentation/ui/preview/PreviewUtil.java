/*
 * Static entry points that open image, file or folder previews. Image helpers turn IPreviewModel
 * items or knowledge Node items into a list of PreviewImage, often filtering it and remapping the
 * clicked index into the filtered list. They save that list in the WeakDataHolder singleton under
 * "preview_image" and then launch the image preview activity through Bundler, passing only a start
 * index, a PreviewType and source extras. File helpers do the same with one PreviewFile under
 * "preview_file" and the file preview activity. Folder helpers open a web view on a URL.
 */
package com.lorbedor.presentation.ui.preview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.functions.Func1;

public class PreviewUtil {
    /**
     * Drops only null entries; unlike the picture and video checks, it keeps every file type.
     */
    private static final Func1<IPreviewModel, Boolean> MODEL_ORIGIN_FILTER = new Func1<IPreviewModel, Boolean>(){

        @Override
        public Boolean call(IPreviewModel previewImage) {
            return previewImage != null;
        }
    };
    /**
     * Accepts a node only when its type field is 2 and FileUtil.isPicture accepts its node_name,
     * so videos are left out of KC image lists.
     */
    public static final Func1<Node, Boolean> KC_NODE_IMAGE_FILTER = new Func1<Node, Boolean>() {
        @Override
        public Boolean call(Node node) {
            return node != null && node.type == 2 && FileUtil.isPicture(node.node_name);
        }
    };

    /**
     * Keeps only picture or video names, then maps clickPosition from the caller's list to the
     * filtered one.
     */
    public static void previewNormalImages(Context context, List<? extends IPreviewModel> images
            , int clickPosition, int typeFrom, String sourceId, String sourceName) {
        ArrayList<PreviewImage> previewImages = new ArrayList<>();
        for (IPreviewModel previewModel : images) {
            if (FileUtil.isPicOrVideo(previewModel.getFileName())){
                previewImages.add(PreviewImage.from(previewModel, PreviewType.Normal));
            }
        }

        // Looks for the first filtered image whose non-empty file id equals the clicked item's.
        // For example, [report.doc, a.jpg, b.png] with click 2 filters to [a, b], and b matches at
        // 1. If nothing matches, for instance because the id is empty, the unfiltered index is
        // kept.
        int filterRealIndex = 0;
        for (PreviewImage image : previewImages){
            if (!TextUtils.isEmpty(image.getFileId()) && TextUtils.equals(image.getFileId(), images.get(clickPosition).getFileId())){
                clickPosition = filterRealIndex;
                break;
            }
            filterRealIndex++;
        }

        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, clickPosition, PreviewType.Normal)
                .mTypeFrom(typeFrom)
                .mSourceId(sourceId)
                .mSourceName(sourceName)
                .start(context);
    }

    public static void previewWorkSheetCanDeleteImages(Context context, List<? extends IPreviewModel> images
            , int clickPosition, int typeFrom, String sourceId, String sourceName, List<AttachmentUploadInfo> allFiles, boolean hasDeleteWorkSheetPermission, String eventBusId, boolean canDownload) {
        ArrayList<PreviewImage> previewImages = new ArrayList<>();
        for (IPreviewModel previewModel : images) {
            if (MODEL_ORIGIN_FILTER.call(previewModel) && (FileUtil.isPicture(previewModel.getFileName()) || FileUtil.isVideo(previewModel.getFileName()))) {
                // An AttachmentUploadInfo with no file id gets a random UUID written into the
                // caller's own object, so its entry carries an id.
                if (TextUtils.isEmpty(previewModel.getFileId()) && previewModel instanceof AttachmentUploadInfo){
                    ((AttachmentUploadInfo)previewModel).fileID = UUID.randomUUID().toString();
                }

                previewImages.add(PreviewImage.from(previewModel, PreviewType.WorkSheetCanDelete));
                // indexOf returns the first equal element. So for [null, x.doc, y.jpg, z.mp4] with
                // click 3, z is the second kept item and clickPosition becomes 1.
                if(images.indexOf(previewModel) == clickPosition){
                    clickPosition = previewImages.size() - 1;
                }
            }
        }

        // Besides the filtered list, the holder also receives allFiles and the caller's unfiltered
        // images, each under its own key.
        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        WeakDataHolder.getInstance().saveData("preview_all_files", allFiles);
        WeakDataHolder.getInstance().saveData("PREVIEW_ATTACHMENT_IMAGE_ID", images);
        // The builder's mCanNotDownload receives the negation of canDownload.
        Bundler.imagePreviewActivity(null, clickPosition, PreviewType.WorkSheetCanDelete)
                .mTypeFrom(typeFrom)
                .mSourceId(sourceId)
                .mSourceName(sourceName)
                .mEventBusId(eventBusId)
                .mHasDeleteWorkSheetPermission(hasDeleteWorkSheetPermission)
                .mCanNotDownload(!canDownload)
                .start(context);
    }

    /**
     * Only null entries are removed and clickPosition passes through unchanged. It therefore
     * points at the clicked item only while no null comes before it in images.
     */
    public static void previewNormalExtendsidImages(Context context, List<? extends IPreviewModel> images
            , int clickPosition, int typeFrom, String sourceId, String sourceName, String extendsId) {
        ArrayList<PreviewImage> previewImages = new ArrayList<>();
        for (IPreviewModel previewModel : images) {
            if (MODEL_ORIGIN_FILTER.call(previewModel)) {
                previewImages.add(PreviewImage.from(previewModel, PreviewType.Normal));
            }

        }
        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, clickPosition, PreviewType.Normal)
                .mTypeFrom(typeFrom)
                .mSourceId(sourceId)
                .mExtendsId(extendsId)
                .mSourceName(sourceName)
                .start(context);
    }

    /**
     * Uses the same filtering and index rule as the extendsId variant, but the launch adds the
     * page scale enter and exit animations.
     */
    public static void previewNormalImages(Context context, List<? extends IPreviewModel> images
            , int clickPosition, int typeFrom, String sourceId, String sourceName, View view) {
        ArrayList<PreviewImage> previewImages = new ArrayList<>();
        for (IPreviewModel previewModel : images) {
            if (MODEL_ORIGIN_FILTER.call(previewModel)) {
                previewImages.add(PreviewImage.from(previewModel, PreviewType.Normal));
            }

        }
        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, clickPosition, PreviewType.Normal)
                .mTypeFrom(typeFrom)
                .mSourceId(sourceId)
                .mSourceName(sourceName)
                .enterAnimRes(com.lorbedor.R.anim.page_scale_in)
                .exitAnimRes(com.lorbedor.R.anim.page_scale_out)
                .start(context);
    }

    public static void previewNormalImages(Context context, List<? extends IPreviewModel> images
            , IPreviewModel clickImage) {
        ArrayList<PreviewImage> previewImages = new ArrayList<>();
        for (IPreviewModel previewModel : images) {
            if (FileUtil.isPicOrVideo(previewModel.getFileName())){
                previewImages.add(PreviewImage.from(previewModel, PreviewType.Normal));
            }
        }

        // Starts from the clicked item's index in the unfiltered list, which is -1 when it is
        // absent. That index is replaced by the filtered position when a non-empty file id
        // matches.
        int filterRealIndex = images.indexOf(clickImage);
        int i = 0;
        for (PreviewImage image : previewImages){
            if (!TextUtils.isEmpty(image.getFileId()) && TextUtils.equals(image.getFileId(), clickImage.getFileId())){
                filterRealIndex = i;
                break;
            }
            i++;
        }

        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, filterRealIndex, PreviewType.Normal)
                .start(context);
    }

    /**
     * 预览图片，无下载及分享
     * @param context
     * @param images
     * @param clickImage
     */
    public static void previewImagesNoBottomBar(Context context, List<? extends IPreviewModel> images
            , IPreviewModel clickImage) {
        // Nothing is filtered, so the indexOf position already lines up with the list, unless an
        // id match picks an earlier entry that shares the clicked id.
        ArrayList<PreviewImage> previewImages = new ArrayList<>();
        for (IPreviewModel previewModel : images) {
            previewImages.add(PreviewImage.from(previewModel, PreviewType.NoBottomBar));
        }

        int filterRealIndex = images.indexOf(clickImage);
        int i = 0;
        for (PreviewImage image : previewImages){
            if (!TextUtils.isEmpty(image.getFileId()) && TextUtils.equals(image.getFileId(), clickImage.getFileId())){
                filterRealIndex = i;
                break;
            }
            i++;
        }

        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, filterRealIndex, PreviewType.NoBottomBar)
                .start(context);
    }

    /**
     * Goes through the filtering overload with click 0, typeFrom Chat, and an empty source id and
     * name.
     */
    public static void previewNormalImage(Context context, IPreviewModel image) {
        List<IPreviewModel> images = new ArrayList<>();
        images.add(image);
        previewNormalImages(context, images, 0, PreviewType.Chat,"", "");
    }

    /**
     * The given previewType is used both for each PreviewImage and for the activity, while
     * typeFrom is fixed to Chat.
     */
    public static void previewNormalImage(Context context, IPreviewModel image, int previewType) {
        List<IPreviewModel> images = new ArrayList<>();
        images.add(image);
        ArrayList<PreviewImage> previewImages = new ArrayList<>();
        for (IPreviewModel previewModel : images) {
            if (MODEL_ORIGIN_FILTER.call(previewModel)) {
                previewImages.add(PreviewImage.from(previewModel, previewType));
            }
        }
        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, 0, previewType)
                .mTypeFrom(PreviewType.Chat)
                .start(context);
    }

    public static void previewNormalImage(Context context, Node node) {
        ArrayList<PreviewImage> previewImages = new ArrayList<>();
        previewImages.add(PreviewImage.from(node, PreviewType.Normal));

        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, 0, PreviewType.Normal)
                .start(context);
    }

    /**
     * The image is shown as Normal, but the launch is tagged with WorkSheetCanDelete as typeFrom
     * and the message id as sourceId.
     */
    public static void previewMessageNodeImage(Context context, Node node, String messageId) {
        ArrayList<PreviewImage> previewImages = new ArrayList<>();
        previewImages.add(PreviewImage.from(node, PreviewType.Normal));

        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, 0, PreviewType.Normal)
                .mTypeFrom(PreviewType.WorkSheetCanDelete)
                .mSourceId(messageId)
                .start(context);
    }

    /**
     * The nodes are filtered twice, once to find the index and once for the saved list. Source
     * name, root id and parent id come from the clicked node in the unfiltered list, and typeFrom
     * is SIGNATURE.
     */
    public static void previewImagesForKC(Context context, List<Node> nodes, int position) {
        int filterPosition = getFilterKcNodesIndex(nodes, PreviewType.KC, position);
        WeakDataHolder.getInstance().saveData("preview_image", filterKCNodes(nodes,
                PreviewType.KC));
        Bundler.imagePreviewActivity(null, filterPosition, PreviewType.KC)
                .mTypeFrom(PreviewType.SIGNATURE)
                .mSourceName(nodes.get(position).node_name)
                .mRootId(nodes.get(position).root_id)
                .mParentId(nodes.get(position).parent_id)
                .start(context);
    }

    /**
     * Uses the same filtering as previewImagesForKC, but folder name, root id and parent id come
     * from the caller instead of from the clicked node.
     */
    public static void previewImagesOnlyForKC(Context context, List<Node> nodes, int position,
                                              String folderName, String rootId, String parentId) {
        position = getFilterKcNodesIndex(nodes, PreviewType.KC, position);
        WeakDataHolder.getInstance().saveData("preview_image", filterKCNodes(nodes,
                PreviewType.KC));
        Bundler.imagePreviewActivity(null, position, PreviewType.KC)
                .mSourceName(folderName)
                .mRootId(rootId)
                .mParentId(parentId)
                .start(context);
    }

    /**
     * Pictures and videos go to the unfiltered single-image preview, and everything else goes to
     * the KC file preview.
     */
    public static void previewNode(Context context, Node node) {
        if (FileUtil.isPicOrVideo(node.node_name)){
            previewNormalImage(context, node);
        } else {
            previewFileForKC(context, node);
        }
    }

    public static void previewNodeFrom(Context context, Node node, int typeFrom, String sourceId, String sourceName) {
        if (FileUtil.isPicOrVideo(node.node_name)){
            ArrayList<PreviewImage> previewImages = new ArrayList<>();
            previewImages.add(PreviewImage.from(node, PreviewType.Normal));
            WeakDataHolder.getInstance().saveData("preview_image", previewImages);
            Bundler.imagePreviewActivity(null, 0, PreviewType.Normal)
                    .mTypeFrom(typeFrom)
                    .mSourceId(sourceId)
                    .mSourceName(sourceName)
                    .start(context);
        } else {
            previewFileForKC(context, node);
        }
    }

    /**
     * 知识里的预览
     * @param context
     * @param node
     */
    public static void previewImageForKC(Context context, Node node) {
        // Wraps the node in a one-item list for previewImagesForKC. A node that fails the KC image
        // filter leaves an empty saved list, and the start index falls back to 0.
        ArrayList<Node> nodes = new ArrayList<>();
        nodes.add(node);
        previewImagesForKC(context, nodes, 0);
    }

    public static void previewImageOfDownload(Context context, Node node) {
        ArrayList<Node> nodes = new ArrayList<>();
        nodes.add(node);
        // Downloaded images pass the same KC filter, so a node that is not a type 2 picture
        // produces an empty list.
        WeakDataHolder.getInstance().saveData("preview_image", filterKCNodes(nodes,
                PreviewType.Downloaded));
        Bundler.imagePreviewActivity(null, 0, PreviewType.Downloaded).start(context);
    }

    /**
     * Nothing is filtered, so clickPosition indexes the caller's list directly.
     */
    public static void previewEditingImage(Context context, List<? extends IPreviewModel> images
            , int clickPosition) {
        ArrayList<PreviewImage> previewImages = new ArrayList<>();
        for (IPreviewModel previewModel : images) {
            previewImages.add(PreviewImage.from(previewModel, PreviewType.Editing));
        }
        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, clickPosition, PreviewType.Editing)
                .start(context);
    }

    private static ArrayList<PreviewImage> filterKCNodes(List<Node> nodes, int type) {
        ArrayList<PreviewImage> previewImages = new ArrayList<>();
        for (Node node : nodes) {
            if (KC_NODE_IMAGE_FILTER.call(node)) {
                previewImages.add(PreviewImage.from(node, type));
            }
        }
        return previewImages;
    }

    /**
     * Maps an index in nodes to one in the filtered list by node id. For example, [folder, a.jpg,
     * b.jpg] with position 2 filters to [a, b] and returns 1. If the clicked node was filtered
     * out, the original position is returned.
     */
    private static int getFilterKcNodesIndex(List<Node> nodes, int type, int position) {
        ArrayList<PreviewImage> previewImages = filterKCNodes(nodes, type);
        for (PreviewImage image : previewImages) {
            if (image.getNodeId().equals(nodes.get(position).node_id)) {
                return previewImages.indexOf(image);
            }
        }
        return position;
    }

    /**
     * The name is taken after stripping the query string, so a URL ending in photo.jpg?size=2
     * yields photo.jpg. The image opens in Editing mode.
     */
    public static void justPreview(Context context, String url) {
        PreviewImage image = new PreviewImage();
        image.setOrigin(url);
        // 去掉url参数后取文件名
        String fileName = StringUtil.removeQueryParams(url);
        image.setName(FileUtil.getFileName(fileName));

        ArrayList<PreviewImage> previewImages = new ArrayList<>();
        previewImages.add(image);

        WeakDataHolder.getInstance().saveData("preview_image", previewImages);
        Bundler.imagePreviewActivity(null, 0, PreviewType.Editing).start(context);
    }

    public static void previewFile(Context context, IPreviewModel previewModel) {
        PreviewFile previewFile = PreviewFile.from(previewModel);
        WeakDataHolder.getInstance().saveData("preview_file", previewFile);
        Bundler.filePreviewActivity(null, PreviewType.Normal)
                .start(context);
    }
    public static void previewPrintFile(Context context, IPreviewModel previewModel) {
        PreviewFile previewFile = PreviewFile.from(previewModel);
        WeakDataHolder.getInstance().saveData("preview_file", previewFile);
        Bundler.filePreviewActivity(null, PreviewType.RowPrint)
                .start(context);
    }

    public static void previewFile(Context context, IPreviewModel previewModel, boolean canDownload) {
        PreviewFile previewFile = PreviewFile.from(previewModel);
        WeakDataHolder.getInstance().saveData("preview_file", previewFile);
        Bundler.filePreviewActivity(null, PreviewType.Normal)
                .mCanNotDownload(!canDownload)
                .start(context);
    }

    public static void previewChatFile(Context context, IPreviewModel previewModel) {
        PreviewFile previewFile = PreviewFile.from(previewModel);
        WeakDataHolder.getInstance().saveData("preview_file", previewFile);
        Bundler.filePreviewActivity(null, PreviewType.Chat)
                .start(context);
    }

    /**
     * The full attachment list is saved under its own key before the file, and deletePosition
     * passes through unchanged.
     */
    public static void previewWorkSheetCanDeleteFile(Context context, IPreviewModel previewModel, boolean hasDeletePermission, String eventBusId, int deletePosition, boolean canDownload, List<AttachmentUploadInfo> allFiles) {
        WeakDataHolder.getInstance().saveData("OriginFilesKey", allFiles);
        PreviewFile previewFile = PreviewFile.from(previewModel);
        WeakDataHolder.getInstance().saveData("preview_file", previewFile);
        Bundler.filePreviewActivity(null, PreviewType.WorkSheetCanDelete)
                .mEventBusId(eventBusId)
                .mDeletePosition(deletePosition)
                .mHasDeleteWorkSheetPermission(hasDeletePermission)
                .mCanNotDownload(!canDownload)
                .start(context);
    }
    /**
     * The caller's form value is used directly as the preview type.
     */
    public static void previewFile(Context context, int form, IPreviewModel previewModel) {
        PreviewFile previewFile = PreviewFile.from(previewModel);
        WeakDataHolder.getInstance().saveData("preview_file", previewFile);
        Bundler.filePreviewActivity(null, form)
                .start(context);
    }

    public static void previewFile(Context context, Node node) {
        PreviewFile previewFile = PreviewFile.from(node);
        WeakDataHolder.getInstance().saveData("preview_file", previewFile);
        Bundler.filePreviewActivity(null, PreviewType.Chat)
                .start(context);
    }

    public static void previewFileForKC(Context context, Node node) {
        PreviewFile previewFile = PreviewFile.from(node);
        WeakDataHolder.getInstance().saveData("preview_file", previewFile);
        Bundler.filePreviewActivity(null, PreviewType.KC)
                .start(context);
    }

    /**
     * Opens the folder's shareFolderUrl in the web view activity, with null for the other two
     * builder arguments.
     */
    public static void previewFolder(Context context, PostAttachmentFolder postAttachmentFolder) {
        Bundler.webViewActivity(postAttachmentFolder.shareFolderUrl, null, null)
                .start(context);
    }

    public static void previewFolder(Context context, String url) {
        Bundler.webViewActivity(url, null, null)
                .start(context);
    }

    /**
     * The local path is set on the PreviewFile after it is built from the node and before it is
     * saved.
     */
    public static void previewFileOfDownload(Context context, Node node, String nodeNameLocalPath) {
        PreviewFile previewFile = PreviewFile.from(node);
        previewFile.setFilePath(nodeNameLocalPath);
        WeakDataHolder.getInstance().saveData("preview_file", previewFile);
        Bundler.filePreviewActivity(null, PreviewType.Downloaded)
                .start(context);
    }

    /**
     * Compares against Class.getName, so only ImagePreviewActivity's fully qualified name returns
     * true; a simple name returns false.
     */
    public static boolean isPreviewWithAnimation(String className) {
        return ImagePreviewActivity.class.getName().equals(className);
    }
}
