/*
 * Lists the display and navigation calls that the goods screen implements. Most methods push one
 * value into either the home pane or the message form. For showPassenger, hidePassenger and
 * switchTab, the HomeState argument picks which pane. getContext supplies an Android Context for
 * callers that need one, and openOrderDetail leaves the page for a single order.
 */
package com.zenmevex.passenger.module.home.goods;

import android.content.Context;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.data.entity.GoodsEvaluationEntity;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.PassengerVO;

public interface GoodsHomeView extends PageView {


  void showGoodsEvaluation(GoodsEvaluationEntity entity);

  void showCarpoolLineInfo(CarpoolLineVO line);

  void showPassenger(PassengerVO passenger, HomeState state);


  void hideCarpoolLineInfo(CarpoolLineVO line);

  void showPhotoPath(String path);

  Context getContext();

  void showOriginAddress(AddressVO address);

  void hidePassenger(PassengerVO passenger, HomeState state);

  void resetMessage();

  void showHomeAddress(AddressVO info);

  void switchTab(HomeState state);

  void clearInputs();

  void updateCarpoolLine(CarpoolLineVO vo);

  void enableForm();

  void showDestinationAddress(AddressVO vo);

  void showMessageTime(long time);


  void openOrderDetail(String orderId);


  void showCarpoolLineMessage(CarpoolLineVO vo);

}
