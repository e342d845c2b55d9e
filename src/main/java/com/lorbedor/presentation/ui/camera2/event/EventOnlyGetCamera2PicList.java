/*
 * Event carrying a list of image paths and a compression flag, addressed by class and id.
 */
package com.lorbedor.presentation.ui.camera2.event;

import android.text.TextUtils;

import java.util.ArrayList;

public class EventOnlyGetCamera2PicList {

   public ArrayList<String> piclist;
   public Class mClass;
   public String mId;
   public boolean mNeedCompress;

    public EventOnlyGetCamera2PicList(ArrayList<String> piclist, Class aClass, String id, boolean needCompress) {
        this.piclist = piclist;
        mClass = aClass;
        mId = id;
        mNeedCompress = needCompress;
    }

    public boolean check(Class aclass, String id){
        try {
            // TextUtils.equals treats two null ids as equal; a null mClass throws, and the catch
            // turns that into false.
            return  mClass.equals(aclass) && TextUtils.equals(id, mId);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
