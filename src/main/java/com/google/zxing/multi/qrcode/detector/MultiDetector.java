/*
 * Finds every QR code in an image. It asks MultiFinderPatternFinder for all plausible groups of
 * three finder patterns, then turns each group into a detector result through the parent class's
 * processFinderPatternInfo.
 */
package com.google.zxing.multi.qrcode.detector;

import com.google.zxing.common.DetectorResult;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.Detector;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Detects one or more QR Codes in an image.
 */
public final class MultiDetector extends Detector {

  private static final DetectorResult[] EMPTY_RESULTS = new DetectorResult[0];

  public MultiDetector(BitMatrix image) {
    super(image);
  }

  public DetectorResult[] detectMulti(Map<DecodeHintType,?> hints) throws NotFoundException {

    BitMatrix image = getImage();
    // The callback is optional; a null hints map or a missing key leaves it null.
    ResultPointCallback resultPointCallback = hints == null ? null :
        (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);

    MultiFinderPatternFinder finder = new MultiFinderPatternFinder(image, resultPointCallback);
    FinderPatternInfo[] info = finder.findMulti(hints);

    if (info.length == 0) {
      throw NotFoundException.getNotFoundInstance();
    }

    List<DetectorResult> result = new ArrayList<>();
    // A group that fails with ReaderException is dropped, so the remaining groups still produce
    // results.
    for (FinderPatternInfo fpInfo : info) {
      try {
        result.add(processFinderPatternInfo(fpInfo));
      } catch (ReaderException e) {
        // ignore
      }
    }
    // An empty array, not an exception, means groups were found but none could be processed.
    if (result.isEmpty()) {
      return EMPTY_RESULTS;
    } else {
      return result.toArray(new DetectorResult[result.size()]);
    }
  }


}
