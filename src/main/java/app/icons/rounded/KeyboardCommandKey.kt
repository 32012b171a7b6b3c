/*
 * Builds the rounded keyboard command key icon on first access and keeps it in a file-level cache
 * that later reads return. One filled path traces the outer outline of the four-loop symbol, then
 * adds inner shapes for each loop's hole and for the center square. Helper objects receive the
 * same builder along with coordinates and extend it between the standard builder calls.
 */
package app.icons.rounded

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.unit.Dp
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
 * Null until the getter first runs; afterwards it holds the built vector.
 */
private var _keyboardCommandKey: ImageVector? = null
public val Icons.Rounded.keyboardCommandKey: ImageVector
  get() {
    val cached = _keyboardCommandKey
    if(cached != null) return cached
    val path = PathStartMove.start(17.5F, 3.0F).apply {
      curveTo(15.57F, 3.0F, 14.0F, 4.57F, 14.0F, 6.5F)
      LinkPath.appendLink(this, 8.0F, -4.0F, 6.5F)
      curveTo(10.0F, 4.57F, 8.43F, 3.0F, 6.5F, 3.0F)
      // A reflective curve mirrors the previous second control point. (8.43, 3) reflected about
      // (6.5, 3) gives (4.57, 3), so this quarter arc joins smoothly and, like its neighbours,
      // stays 3.5 units from (6.5, 6.5).
      reflectiveCurveTo(3.0F, 4.57F, 3.0F, 6.5F)
      reflectiveCurveTo(4.57F, 10.0F, 6.5F, 10.0F)
      FlankPath.appendFlank(this, 8.0F, 4.0F, 6.5F)
      curveTo(4.57F, 14.0F, 3.0F, 15.57F, 3.0F, 17.5F)
      reflectiveCurveTo(4.57F, 21.0F, 6.5F, 21.0F)
      reflectiveCurveToRelative(3.5F, -1.57F, 3.5F, -3.5F)
      PathAppendCurveRound.appendRound(this, 16.0F, 4.0F, 1.5F)
      curveToRelative(0.0F, 1.93F, 1.57F, 3.5F, 3.5F, 3.5F)
      reflectiveCurveToRelative(3.5F, -1.57F, 3.5F, -3.5F)
      reflectiveCurveTo(19.43F, 14.0F, 17.5F, 14.0F)
      PathAppendLineHalfCurve.appendLineHalfCurve(this, 16.0F, -4.0F, 1.5F)
      curveToRelative(1.93F, 0.0F, 3.5F, -1.57F, 3.5F, -3.5F)
      reflectiveCurveTo(19.43F, 3.0F, 17.5F, 3.0F)
      PathAppendArcCloseMove.appendArcCloseMove(this, 17.5F, 3.0F, 16.0F, 8.0F)
      // Together with the next three curves this draws a radius 1.5 round about (17.5, 6.5), the
      // top-right loop's hole, which meets its corner at (16, 8).
      verticalLineTo(6.5F)
      curveTo(16.0F, 5.67F, 16.67F, 5.0F, 17.5F, 5.0F)
      reflectiveCurveTo(19.0F, 5.67F, 19.0F, 6.5F)
      reflectiveCurveTo(18.33F, 8.0F, 17.5F, 8.0F)
      PathGICEmitter.emit(this, 16.0F, 16.0F, 8.0F)
      // Top-left hole: the same radius 1.5 round about (6.5, 6.5), with its square corner at (8,
      // 8) facing the center.
      moveTo(6.5F, 8.0F)
      curveTo(5.67F, 8.0F, 5.0F, 7.33F, 5.0F, 6.5F)
      reflectiveCurveTo(5.67F, 5.0F, 6.5F, 5.0F)
      reflectiveCurveTo(8.0F, 5.67F, 8.0F, 6.5F)
      verticalLineTo(8.0F)
      horizontalLineTo(6.5F)
      lineTo(6.5F, 8.0F)
      close()
      // Center square: with the lines below it outlines the area between 10 and 14 on both axes.
      PathAppendMoveCurveRound2.appendMoveCurveRound(this, 10.0F, 14.0F, -4.0F, 4.0F)
      verticalLineToRelative(4.0F)
      horizontalLineTo(10.0F)
      lineTo(10.0F, 14.0F)
      close()
      // Bottom-right hole, mirroring the top-left one with its corner at (16, 16).
      moveTo(17.5F, 19.0F)
      curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F)
      verticalLineTo(16.0F)
      horizontalLineToRelative(1.5F)
      curveToRelative(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F)
      reflectiveCurveTo(18.33F, 19.0F, 17.5F, 19.0F)
      // Bottom-left hole follows, its round centred on (6.5, 17.5) and its corner at (8, 16).
      PathAppendArcCloseMove.appendArcCloseMove(this, 17.5F, 19.0F, 6.5F, 19.0F)
      curveTo(5.67F, 19.0F, 5.0F, 18.33F, 5.0F, 17.5F)
      reflectiveCurveTo(5.67F, 16.0F, 6.5F, 16.0F)
      horizontalLineTo(8.0F)
      verticalLineToRelative(1.5F)
      curveTo(8.0F, 18.33F, 7.33F, 19.0F, 6.5F, 19.0F)
    }
    // The final helper finishes the path and hands back its node data.
    val _built = ImageVector.Builder("Rounded.KeyboardCommandKey", Dp(24.0F), Dp(24.0F), 24.0F,
        24.0F).addPath(PathDataArcClose.closeToPathData(path, 6.5F, 19.0F), DefaultFillType, "", SolidColor(Color.Black), 1.0F, null, 1.0F, 1.0F, StrokeCap.Butt,
        StrokeJoin.Bevel, 1.0F).build()
    // Later reads return this instance through the cache check at the top of the getter.
    _keyboardCommandKey = _built
    return _built
  }
