/*
 * Drives the help page. It loads selectable tags and an earlier comment for a trip, submits a
 * comment with chosen tag ids and a star count, and uploads an image, pushing each result or error
 * to NeedHelpView. The tag, comment and submit subscriptions are added to the inherited
 * disposables collection. Their failures go to handleError with the network_error string.
 */
package com.zenmevex.passenger.module.needhelp;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.CommentEntity;
import com.zenmevex.passenger.module.vo.CommentVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.RxTransformers;

import java.io.File;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NeedHelpPresenter extends BasePresenter implements Listener {
    private final NeedHelpView view;
    private final HomeRepository tagRepository;     //标签
    private final OrderRepository commentRepository;
    private final ConfigManager userStore;
    private final CarpoolRepository fileRepository;
    private final PassengerRepository accountManager;

    /**
     * Package-private. Instances come from NeedHelpPresenter_Factory, which passes the arguments
     * in this order and then injects the BasePresenter members.
     */
    NeedHelpPresenter(
            NeedHelpView view
            , HomeRepository tagRepository
            , OrderRepository commentRepository
            , ConfigManager userStore
            , CarpoolRepository fileRepository
            , PassengerRepository accountManager
    ) {
        this.view = view;
        this.tagRepository = tagRepository;
        this.commentRepository = commentRepository;
        this.userStore = userStore;
        this.fileRepository = fileRepository;
        this.accountManager = accountManager;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

    }

    /**
     * badTagIds is one string passed through as is. On success, the view shows the text the user
     * wrote rather than the value the repository emitted.
     */
    public void submitComment(String tripId, String comment, String badTagIds, int star) {
        disposables.add(commentRepository.submitOrder(tripId, comment, badTagIds, star)
                .compose(RxTransformers.<String>throttleClick())
                .subscribe(s -> onCommentPosted(comment, s), this::onSubmitError));
    }

    /**
     * Only the first argument, the submitted comment text, reaches the view.
     */
    private void onCommentPosted(String submit, String content) {
        view.showMessage4(submit);
    }

    private void onSubmitError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    /**
     * 加载服务设置标签
     */
    public void loadTags() {
        // The TagEntity list is flattened into single items, each item is mapped to a TagVO, and
        // the items are gathered back into one list, so the view gets a single showTags call.
        // Loading is switched on at subscribe and off after either success or error.
        disposables.add(tagRepository.getStationTags()
                .flatMapIterable(TagListPassThroughFunc.INSTANCE)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(view::hideLoading)
                .subscribe(view::showTags, this::onTagsError));
    }

    private void showLoading() {
        view.setLoading(true);
    }

    private void onTagsError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    public String getUserId() {
        return userStore.getServiceTelephone();
    }


    /**
     * The loaded CommentEntity is converted to a CommentVO before it reaches the view.
     */
    public void loadComment(String tripId) {
        disposables.add(commentRepository.loadComments(tripId)
                .compose(RxTransformers.<CommentEntity>throttleClick())
                .subscribe(this::onCommentLoaded, this::onCommentError));
    }

    private void onCommentLoaded(CommentEntity comment) {
        view.showComment(CommentVO.createFrom(comment));
    }

    private void onCommentError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    /**
     * The path is wrapped in a File and the account's getMobile2 value is passed first. The upload
     * runs on the io scheduler, and the result or error is delivered on the Android main thread.
     */
    public void uploadImage(String str) {
        fileRepository.uploadImage(accountManager.getMobile2(), new File(str))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showUploadedImage, error -> handleError(error, R.string.network_error, view));
    }
}
