package cn.zalnovan.serviceworker.bean;

/**
 * @Description: 获取服务区域
 */

public class GetAllAreaBean {
}
