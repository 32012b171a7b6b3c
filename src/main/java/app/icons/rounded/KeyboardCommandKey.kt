package app.icons.rounded

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.j6
import androidx.compose.ui.graphics.k6_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.r_2
import androidx.compose.ui.unit.h_2
import app.icons.Icons
import app.vector.paths.FlankPath
import app.vector.paths.LinkPath
import app.vector.paths.PathAppendArcCloseMove
import app.vector.paths.PathAppendCurveRound
import app.vector.paths.PathAppendLineHalfCurve
import app.vector.paths.PathAppendMoveCurveRound2
import app.vector.paths.PathDataArcClose
import app.vector.paths.PathGICEmitter
import app.vector.paths.PathStartMove

/**
 * Built on first access and reused on every later access.
 */
private var _keyboardCommandKey: ImageVector? = null
public val Icons.Rounded.keyboardCommandKey: ImageVector
  get() {
    val cached = _keyboardCommandKey
    if(cached != null) return cached
    // Coordinates are in the 24 by 24 viewport passed to the builder below, so the outline starts
    // at 17.5,3.
    val path = PathStartMove.start(17.5F, 3.0F).apply {
      d(15.57F, 3.0F, 14.0F, 4.57F, 14.0F, 6.5F)
      LinkPath.appendLink(this, 8.0F, -4.0F, 6.5F)
      d(10.0F, 4.57F, 8.43F, 3.0F, 6.5F, 3.0F)
      o(3.0F, 4.57F, 3.0F, 6.5F)
      o(4.57F, 10.0F, 6.5F, 10.0F)
      FlankPath.appendFlank(this, 8.0F, 4.0F, 6.5F)
      d(4.57F, 14.0F, 3.0F, 15.57F, 3.0F, 17.5F)
      o(4.57F, 21.0F, 6.5F, 21.0F)
      p(3.5F, -1.57F, 3.5F, -3.5F)
      PathAppendCurveRound.appendRound(this, 16.0F, 4.0F, 1.5F)
      e(0.0F, 1.93F, 1.57F, 3.5F, 3.5F, 3.5F)
      p(3.5F, -1.57F, 3.5F, -3.5F)
      o(19.43F, 14.0F, 17.5F, 14.0F)
      PathAppendLineHalfCurve.appendLineHalfCurve(this, 16.0F, -4.0F, 1.5F)
      e(1.93F, 0.0F, 3.5F, -1.57F, 3.5F, -3.5F)
      o(19.43F, 3.0F, 17.5F, 3.0F)
      // The first pair, 17.5,3, repeats the starting point of the outline.
      PathAppendArcCloseMove.appendArcCloseMove(this, 17.5F, 3.0F, 16.0F, 8.0F)
      s(6.5F)
      d(16.0F, 5.67F, 16.67F, 5.0F, 17.5F, 5.0F)
      o(19.0F, 5.67F, 19.0F, 6.5F)
      o(18.33F, 8.0F, 17.5F, 8.0F)
      PathGICEmitter.emit(this, 16.0F, 16.0F, 8.0F)
      k(6.5F, 8.0F)
      d(5.67F, 8.0F, 5.0F, 7.33F, 5.0F, 6.5F)
      o(5.67F, 5.0F, 6.5F, 5.0F)
      o(8.0F, 5.67F, 8.0F, 6.5F)
      s(8.0F)
      g(6.5F)
      i(6.5F, 8.0F)
      c()
      PathAppendMoveCurveRound2.appendMoveCurveRound(this, 10.0F, 14.0F, -4.0F, 4.0F)
      t(4.0F)
      g(10.0F)
      i(10.0F, 14.0F)
      c()
      k(17.5F, 19.0F)
      e(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F)
      s(16.0F)
      h(1.5F)
      e(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F)
      o(18.33F, 19.0F, 17.5F, 19.0F)
      // The first pair, 17.5,19, repeats the point the preceding segment ended on.
      PathAppendArcCloseMove.appendArcCloseMove(this, 17.5F, 19.0F, 6.5F, 19.0F)
      d(5.67F, 19.0F, 5.0F, 18.33F, 5.0F, 17.5F)
      o(5.67F, 16.0F, 6.5F, 16.0F)
      g(8.0F)
      t(1.5F)
      d(8.0F, 18.33F, 7.33F, 19.0F, 6.5F, 19.0F)
    }
    // The final helper finishes the path and hands back its node data.
    val _built = ImageVector.Builder("Rounded.KeyboardCommandKey", h_2.m(24.0F), 24.0F, 24.0F,
        24.0F).d(PathDataArcClose.closeToPathData(path, 6.5F, 19.0F), r_2.c(), "", SolidColor(Color.a()), 1.0F, null, 1.0F, 1.0F, j6.a(),
        k6_2.a(), 1.0F).f()
    // Stored before returning so later reads take the cached branch above.
    _keyboardCommandKey = _built
    return _built
  }
