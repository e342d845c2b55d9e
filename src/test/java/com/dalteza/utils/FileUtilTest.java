/*
 * Fixes FileUtil's name and extension parsing, its case-insensitive type checks and icon choice,
 * size text, and unique file naming. It also checks SystemUtil's external storage total through
 * Robolectric's storage shadows.
 */
package com.dalteza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.lorbedor.R;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The file name, type and size rules that the file lists, previews and uploads rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileUtilTest {

  @Test
  public void namesComeFromTheLastSegmentOfAPathOrUrl() {
    // Only the last path segment and its last dot count; dots in folder names are ignored, and a
    // URL's query after "?" is dropped.
    assertEquals("a.b.pdf", FileUtil.getFileName("/sdcard/x.y/a.b.pdf"));
    assertEquals("photo.JPG", FileUtil.getFileName("https://cdn.test/up/photo.JPG?imageView2/1/w/48"));
    assertEquals("pdf", FileUtil.getFileExtension("/x.y/a.b.pdf"));
    // A name with no dot has the empty extension, with or without the separator form.
    assertEquals("", FileUtil.getFileExtension("/x.y/README"));
    assertEquals(".pdf", FileUtil.getFileExtensionWithSeparator("a.b.pdf"));
    assertEquals("", FileUtil.getFileExtensionWithSeparator("README"));
    assertEquals("a.b", FileUtil.getFileNameWithoutExtension("/x.y/a.b.pdf"));
    // The folder is everything before the last slash; a bare name gives the empty string.
    assertEquals("dir/sub", FileUtil.getFolderName("dir/sub/file.txt"));
    assertEquals("", FileUtil.getFolderName("file.txt"));
    assertEquals("a_b.txt", FileUtil.replaceStar("a*b.txt"));
  }

  @Test
  public void typesAreToldByTheExtensionWhateverItsCase() {
    // Extensions match whatever their case, only the final one decides, and null is simply not a
    // picture.
    assertTrue(FileUtil.isPicture("IMG.JPG"));
    assertTrue(FileUtil.isVideo("clip.Mp4"));
    assertFalse(FileUtil.isVideo("clip.mp4.txt"));
    assertTrue(FileUtil.isPicOrVideo("a.heic"));
    assertTrue(FileUtil.isHEIFImage("a.HEIC"));
    assertTrue(FileUtil.isLinkFile("site.url"));
    assertFalse(FileUtil.isPicture(null));
    assertEquals(R.drawable.ic_file_type_pdf, FileUtil.getFileTypeImgRes("report.PDF"));
    assertEquals(R.drawable.ic_file_type_excel, FileUtil.getFileTypeImgRes("sheet.xlsx"));
    assertEquals(R.drawable.ic_file_type_video, FileUtil.getFileTypeImgRes("movie.mov"));
    // Any name without a known extension gets the default icon.
    assertEquals(R.drawable.ic_file_type_default, FileUtil.getFileTypeImgRes("noext"));
  }

  @Test
  public void sizesArePrintedInTheLargestUnitWithAtMostTwoDecimals() {
    assertEquals("0B", FileUtil.getFormatSize(0));
    assertEquals("512B", FileUtil.getFormatSize(512));
    // 1536 = 1.5 × 1024 gives "1.5KB". Trailing zeros go, so exactly 1024 × 1024 is "1MB", and
    // 2.333 GB rounds to two places as "2.33GB".
    assertEquals("1.5KB", FileUtil.getFormatSize(1536));
    assertEquals("1MB", FileUtil.getFormatSize(1024 * 1024));
    assertEquals("2.33GB", FileUtil.getFormatSize(2.333 * 1024 * 1024 * 1024));
  }

  @Test
  public void theExternalStorageTotalCountsPastTwoGigabytes() {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    // One million blocks of the shadow's block size. The expected total is computed as a long, so
    // the method's result must not be cut to an int.
    ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 0, 0);
    assertEquals(ShadowStatFs.BLOCK_SIZE * 1_000_000L, SystemUtil.getTotalExternalStorageSize());
  }

  @Test
  public void aUniqueNameCountsUpWhileTheNameIsTaken() throws Exception {
    File dir = Files.createTempDirectory("fu").toFile();
    // A free name is kept. While a name is taken, a counter in parentheses goes before the
    // extension and counts up: a(1).txt, then a(2).txt.
    assertEquals("a.txt", FileUtil.generateUniqueFileName(dir.getPath(), "a.txt"));
    assertTrue(new File(dir, "a.txt").createNewFile());
    assertEquals("a(1).txt", FileUtil.generateUniqueFileName(dir.getPath(), "a.txt"));
    assertTrue(new File(dir, "a(1).txt").createNewFile());
    assertEquals("a(2).txt", FileUtil.generateUniqueFileName(dir.getPath(), "a.txt"));
    // A missing file reports size 0 rather than failing.
    assertEquals(0, FileUtil.getFileSize(new File(dir, "missing").getPath()));
  }
}
