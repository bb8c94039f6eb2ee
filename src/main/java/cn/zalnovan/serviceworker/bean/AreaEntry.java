package cn.zalnovan.serviceworker.bean;

import com.zyyoona7.wheel.IWheelEntity;

import java.util.List;

/**
 * @Description: 省市区
 */

public class AreaEntry implements IWheelEntity {
    public String id;
    public String name;
    /**
     * The cities of a province or the districts of a city; empty for a district.
     */
    public List<AreaEntry> children;

    @Override
    public String getWheelText() {
        return name;
    }
}
