/*
 * Declares three operations on top of IPresenter: an address lookup from PhotoExifInfo, a session
 * lookup by id, and sending a message with files to several sessions, with a flag for original
 * images.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.data.model.local.PhotoExifInfo;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.io.File;
import java.util.ArrayList;

public interface IImgEditPresenter extends IPresenter {

    void getAddressByLatLong(PhotoExifInfo exifInfo);

    void getSessionById(final String sessionId);

    void sendShareMessage(final ArrayList<Session> sessions, final String inputMessage, ArrayList<File> files, boolean isSendOriginImg);
}
