/*
 * Builds the rounded transit enter/exit icon once and caches it in a file-level variable. Its
 * single filled path outlines an arrow whose corner sits at the lower left and whose shaft runs
 * diagonally up to the right. The last helper takes the builder and the remaining numbers to
 * finish the path before the vector is built.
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
import app.vector.paths.ClosedQuadPath
import app.vector.paths.PathStartMoveRound

private var _transitEnterexit: ImageVector? = null
public val Icons.Rounded.transitEnterexit: ImageVector
  get() {
    val cached = _transitEnterexit
    if(cached != null) return cached
    val path = PathStartMoveRound.startRound(14.5F, 18.0F, 8.0F).apply {
      curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F)
      verticalLineTo(9.5F)
      curveTo(6.0F, 8.67F, 6.67F, 8.0F, 7.5F, 8.0F)
      reflectiveCurveTo(9.0F, 8.67F, 9.0F, 9.5F)
      verticalLineToRelative(3.27F)
      lineTo(14.95F, 7.0F)
      // These two curves round off the shaft's far end. From (14.95, 7) they reach (16.99, 7.02)
      // and then (17.0, 9.06), about 2 units across.
      curveToRelative(0.57F, -0.55F, 1.48F, -0.54F, 2.04F, 0.02F)
      reflectiveCurveToRelative(0.56F, 1.47F, 0.01F, 2.04F)
      lineTo(11.15F, 15.0F)
      horizontalLineToRelative(3.35F)
      curveToRelative(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F)
    }
    // The final helper finishes the path and hands back its node data.
    val _built = ImageVector.Builder("Rounded.TransitEnterexit", Dp(24.0F), Dp(24.0F), 24.0F, 24.0F).addPath(
        ClosedQuadPath.buildClosedQuad(path, -0.67F, 1.5F, -1.5F, 1.5F), DefaultFillType, "", SolidColor(Color.Black), 1.0F, null, 1.0F, 1.0F, StrokeCap.Butt,
        StrokeJoin.Bevel, 1.0F).build()
    // From here on, the null check at the top of the getter returns this instance.
    _transitEnterexit = _built
    return _built
  }
