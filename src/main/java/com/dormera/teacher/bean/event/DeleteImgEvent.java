/*
 * Serializable message pairing an image path with a flag saying whether to delete it.
 */
package com.dormera.teacher.bean.event;

import java.io.Serializable;

public class DeleteImgEvent implements Serializable {

    public String imgPath;
    public boolean needDel;

}
