/*
 * Driver profile, opened from the driver card of an order (detail/DriverInfoHolder) with the
 * driver's uuid: avatar, name, score and order count from OrderRepository.getDriverDetail
 * (PassengerApi driInfo), the tags passengers gave him with their counts (adapter/TagAdapter) and
 * the passengers' evaluations, page by page (OrderRepository.getEvaluations, driEvaluateList;
 * adapter/EvaluationAdapter). The screen's own classes were missing; written from its caller,
 * the two adapters that remain and the repository calls that serve them.
 */
package com.zenmevex.passenger.module.driverdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.module.driverdetail.adapter.EvaluationAdapter;
import com.zenmevex.passenger.module.driverdetail.adapter.TagAdapter;
import com.zenmevex.passenger.module.vo.DriverDetailVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.OrderEvaluationVO;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.utils.ImageLoader;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.view.xrecyclerview.XRecyclerView;
import com.zenmevex.view.xrecyclerview.XRecyclerViewListener;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Screen for one driver. It loads his profile and tag counts once, and his evaluations page by
 * page into an XRecyclerView. Every Rx subscription goes into one CompositeSubscription, which is
 * cleared on destroy.
 */
public class DriverDetailActivity extends PortraitBaseActivity {

    private ImageView imgAvatar;
    private TextView tvName;
    private TextView tvScore;
    private TextView tvOrderCount;
    private XRecyclerView xRecyclerView;
    /**
     * Empty view, shown only when the first page of evaluations comes back empty.
     */
    private View llEmpty;

    private TagAdapter tagAdapter;
    private EvaluationAdapter evaluationAdapter;

    private OrderRepository repository;
    private final CompositeSubscription disposables = new CompositeSubscription();

    private String driverUuid;
    /**
     * Last page number that loaded successfully. Load-more asks for page + 1, and a refresh sets
     * it back to 1 once page 1 arrives.
     */
    private int page = 1;

    /**
     * Passes the driver's uuid under the DRIVER_UUID extra, the same key onCreate reads.
     */
    public static void start(Context context, String driverUuid) {
        Intent intent = new Intent(context, DriverDetailActivity.class);
        intent.putExtra("DRIVER_UUID", driverUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_detail);
        // Read before any load, because both loadDriver and loadEvaluations pass driverUuid to the
        // repository; a missing extra leaves it null.
        driverUuid = getIntent().getStringExtra("DRIVER_UUID");
        repository = Application.getComponent().getTripRepository();

        imgAvatar = findViewById(R.id.img_driver_avatar);
        tvName = findViewById(R.id.tv_driver_name);
        tvScore = findViewById(R.id.tv_driver_score);
        tvOrderCount = findViewById(R.id.tv_driver_order_count);
        llEmpty = findViewById(R.id.ll_empty);

        RecyclerView rvTags = findViewById(R.id.rv_driver_tags);
        tagAdapter = new TagAdapter(this);
        rvTags.setLayoutManager(new GridLayoutManager(this, 3));
        rvTags.setAdapter(tagAdapter);

        xRecyclerView = findViewById(R.id.x_recycler_view);
        evaluationAdapter = new EvaluationAdapter(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setAdapter(evaluationAdapter);
        // Refresh always reloads page 1, and load-more asks for the page after the last one
        // loaded. A failed load-more leaves page unchanged, so the next try asks for the same page
        // again.
        xRecyclerView.setXRecyclerViewListener(new XRecyclerViewListener() {
            @Override
            public void onRefresh() {
                loadEvaluations(1);
            }

            @Override
            public void onLoadMore() {
                loadEvaluations(page + 1);
            }
        });

        // The driver profile loads separately from the evaluation list, so either one can fail
        // without blocking the other.
        loadDriver();
        xRecyclerView.onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Clearing unsubscribes every pending request, so no result callback reaches the views
        // after the activity is gone.
        disposables.clear();
        super.onDestroy();
    }

    private void loadDriver() {
        // Fetches the driver detail, maps it to DriverDetailVO and shows it; any error goes to
        // showError.
        disposables.add(repository.getDriverDetail(driverUuid)
                .map(DriverDetailVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::showDriver, this::showError));
    }

    private void showDriver(DriverDetailVO detail) {
        // A null user info skips the avatar, name, score and count, but the tag list is still
        // replaced.
        DriverVO driver = detail.getUserInfo();
        if (driver != null) {
            ImageLoader.getInstance().with(this)
                    .loadUrl(driver.getFace())
                    .transform(new CropCircleTransformation(Glide.get(this).getBitmapPool()))
                    .error(R.drawable.driver_pic)
                    .into(imgAvatar);
            tvName.setText(driver.getName());
            tvScore.setText(driver.getScoreStr());
            tvOrderCount.setText(getString(R.string.order_count, driver.getOrderCount()));
        }
        tagAdapter.replaceAll(detail.getEvaluateCount());
    }

    private void loadEvaluations(int pageNumber) {
        // Flattens the page's list into single items, maps each to OrderEvaluationVO and collects
        // them back into one list, so the adapter gets a whole page at once. An empty page still
        // yields an empty list.
        disposables.add(repository.getEvaluations(driverUuid, pageNumber)
                .flatMap(Observable::from)
                .map(OrderEvaluationVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .subscribe(list -> showEvaluations(pageNumber, list), throwable -> {
                    // The refresh indicator is stopped before the error toast so the list does not
                    // stay in its loading state; page keeps its old value.
                    xRecyclerView.refreshComplete();
                    showError(throwable);
                }));
    }

    private void showEvaluations(int pageNumber, List<OrderEvaluationVO> list) {
        // page changes only after a page arrives, so load-more keeps counting from the last
        // success.
        page = pageNumber;
        // Page 1 replaces the list and decides the empty view; later pages are appended. An empty
        // later page passes true to setLoadComplete, e.g. page 3 returning nothing.
        if (pageNumber == 1) {
            xRecyclerView.refreshComplete();
            evaluationAdapter.replaceAll(list);
            llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            xRecyclerView.setLoadComplete(list.isEmpty());
            evaluationAdapter.addAll(list);
        }
    }

    private void showError(Throwable throwable) {
        // A RequestError's message is shown as it is; any other throwable gets the generic
        // network_error text.
        if (throwable instanceof RequestError) {
            showToast(throwable.getMessage());
        } else {
            showToast(getString(R.string.network_error));
        }
    }
}
