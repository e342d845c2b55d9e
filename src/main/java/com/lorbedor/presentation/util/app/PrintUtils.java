/*
 * printPdfFile opens a print job named after the file and supplies an adapter that never renders
 * anything. onLayout reports one document without setting a page count. onWrite copies the file's
 * bytes unchanged into the descriptor the print framework hands it. Both callbacks check the
 * cancellation signal and answer with the matching cancelled callback.
 */
package com.lorbedor.presentation.util.app;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import com.dalteza.assist.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands a PDF file to the system's print service (the print dialog lets the user pick a printer).
 */
public class PrintUtils {

    public static void printPdfFile(final String filePath, Context context) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        // With no print service or no path, the method returns silently and no job is started.
        if (printManager == null || filePath == null) {
            return;
        }
        // The job and the document take the bare file name, so "/data/x/report.pdf" becomes
        // "report.pdf".
        final String name = new File(filePath).getName();
        printManager.print(name, new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                                 LayoutResultCallback callback, Bundle extras) {
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                // Passing true reports the layout as changed, so the framework asks for the
                // content through onWrite.
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(name)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                                WriteResultCallback callback) {
                // try-with-resources closes both streams even when reading or writing throws.
                try (InputStream in = new FileInputStream(filePath);
                     OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // Copies in 8 KB chunks and checks for cancellation between them. read returns
                    // -1 at the end of the file, which ends the loop.
                    while ((read = in.read(buffer)) > 0 && !cancellationSignal.isCanceled()) {
                        out.write(buffer, 0, read);
                    }
                    if (cancellationSignal.isCanceled()) {
                        callback.onWriteCancelled();
                    } else {
                        // The whole file is written whatever range was asked for, so all pages are
                        // reported.
                        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    }
                } catch (Exception e) {
                    L.e(e);
                    // Any failure, such as a file that cannot be opened, is logged and passed on
                    // with its message.
                    callback.onWriteFailed(e.getMessage());
                }
            }
        }, null);
    }
}
