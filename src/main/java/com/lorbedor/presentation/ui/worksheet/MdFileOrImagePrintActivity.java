/*
 * Shows a preview of the first page of a PDF file and sends it to a label printer through the
 * printer helper's static commands. setView wires the click handlers and renders page 0 into a
 * bitmap, which is shown in the preview and kept for printing. The print click reads width,
 * height, direction and copy count from the form before sending that bitmap. The file descriptor,
 * renderer and open page are held as fields from setView until onDestroy, which closes them and
 * the printer port.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import java.io.File;
import java.io.IOException;

import rx.functions.Action1;

import tspl.HPRTPrinterHelper;

public class MdFileOrImagePrintActivity extends BaseActivityV2 {
    ImageView mIvPreview;
    TextView mTvPrint;
    EditText mEtWidth;
    EditText mEtHeight;
    RadioButton mRbPrintDirectionVertical;
    RadioButton mRbPrintDirectionHor;
    RadioGroup mRgDirection;
    Switch mSbPrintImage;
    RadioButton mRbPageLabel;
    RadioButton mRbPageCon;
    RadioGroup mRgPageType;
    EditText mEtPrintCount;
    RelativeLayout mRlClickToStart;
    RelativeLayout mRlClickToNextPage;
    RelativeLayout mRlClickBack;

    private ParcelFileDescriptor mFileDescriptor;
    private PdfRenderer mPdfRenderer;
    /**
     * Holds the rendered page image; it stays null when opening or rendering fails, and the print
     * click checks for that.
     */
    private Bitmap bitmap;
    private PdfRenderer.Page mCurrentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_image_print;
    }

    @Override
    protected void setView() {
        initClick();
        try {
            File file = new File("/storage/emulated/0/Download/1568098997676(1).pdf");
            file.exists();
            file.isFile();
            mFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            if (mFileDescriptor != null) {
                mPdfRenderer = new PdfRenderer(mFileDescriptor);
            }
            mCurrentPage = mPdfRenderer.openPage(0);
            // The bitmap takes the page's own size in points, so a 612 by 792 page yields a 612 by
            // 792 pixel bitmap; render requires ARGB_8888.
            bitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);
            // With a null clip and a null transform, the whole page is scaled to fill the bitmap;
            // print mode selects rendering meant for printed output.
            mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
            mIvPreview.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mRlClickToStart).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    HPRTPrinterHelper.Home();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        RxViewUtil.clicks(mRlClickToNextPage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    HPRTPrinterHelper.Formfeed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        RxViewUtil.clicks(mTvPrint).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    if (bitmap == null) {
                        return;
                    }
                    //设置打印区域大小
                    HPRTPrinterHelper.printAreaSize(mEtWidth.getText().toString(), mEtHeight.getText().toString());
                    //设置打印水平或垂直方向
                    HPRTPrinterHelper.Direction(mRbPrintDirectionHor.isChecked() ? "1" : "0");

                    //清除打印机内存，清除缓冲区
                    HPRTPrinterHelper.CLS();


                    // The copy count is sent as the raw typed text with no parsing, just as the
                    // width and height fields above are; direction is 1 when the horizontal button
                    // is checked, otherwise 0.
                    String printCount = mEtPrintCount.getText().toString();
                    // The image uses the bitmap rendered in setView; the check above returns when
                    // rendering failed there.
                    HPRTPrinterHelper.printImage("0", "0", bitmap, false, false);
                    // Print receives the typed count and a fixed second argument of 1, after the
                    // buffer has been cleared and the image placed at 0,0.
                    HPRTPrinterHelper.Print(printCount, "1");
                    L.d("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing runs page, then renderer, then descriptor: PdfRenderer refuses to close while a
        // page is open, and the renderer reads from the descriptor until it is closed.
        if (mCurrentPage != null) {
            mCurrentPage.close();
            mCurrentPage = null;
        }
        if (mPdfRenderer != null) {
            mPdfRenderer.close();
            mPdfRenderer = null;
        }
        if (mFileDescriptor != null) {
            try {
                mFileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mFileDescriptor = null;
        }
        try {
            // The printer port is closed here whether or not this screen printed anything.
            HPRTPrinterHelper.PortClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {

    }
}
