package cn.zalnovan.serviceworker.base;

import java.io.Serializable;

/**
 * The envelope every answer shares: {"code","msg","data"}; subclasses add their data field.
 */
public class BaseBean implements Serializable {
    public int code;
    public String msg;
}
