// Stand-in for WheelPicker (com.zyyoona7.wheel.IWheelEntity): an item that names its own text on a
// wheel.
package com.zyyoona7.wheel;

public interface IWheelEntity {
    String getWheelText();
}
