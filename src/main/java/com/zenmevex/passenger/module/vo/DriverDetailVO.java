/*
 * Combines a driver's profile with the driver's evaluation tags. createFrom converts the user info
 * with DriverVO.createFrom and each evaluation entry with TagVO.createFrom, keeping list order.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.DriverDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class DriverDetailVO {

    private DriverVO userInfo;
    private List<TagVO> evaluateCount;

    public static DriverDetailVO createFrom(DriverDetailEntity entity) {
        DriverDetailVO driverDetail = new DriverDetailVO();
        // DriverVO.createFrom reads the entity's fields directly, so the entity's user info must
        // be present.
        driverDetail.userInfo = DriverVO.createFrom(entity.getUserInfo());
        // Created before the null check, so a missing evaluation list yields an empty list, never
        // null.
        driverDetail.evaluateCount = new ArrayList<>();
        TagVO tagVO;
        if(entity.getEvaluateCount()!=null){
            for(int i=0;i< entity.getEvaluateCount().size();i++){
                tagVO = TagVO.createFrom(entity.getEvaluateCount().get(i));
                driverDetail.evaluateCount.add(tagVO);
            }
        }
        return driverDetail;
    }

    public List<TagVO> getEvaluateCount() {
        return evaluateCount;
    }

    public DriverVO getUserInfo() {
        return userInfo;
    }

    public void setEvaluateCount(List<TagVO> evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public void setUserInfo(DriverVO userInfo) {
        this.userInfo = userInfo;
    }
}
