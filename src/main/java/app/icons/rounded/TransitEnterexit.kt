package app.icons.rounded

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.j6
import androidx.compose.ui.graphics.k6_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.r_2
import androidx.compose.ui.unit.h_2
import app.icons.Icons
import app.vector.paths.ClosedQuadPath
import app.vector.paths.PathStartMoveRound

/**
 * Built on first access and reused on every later access.
 */
private var _transitEnterexit: ImageVector? = null
public val Icons.Rounded.transitEnterexit: ImageVector
  get() {
    val cached = _transitEnterexit
    if(cached != null) return cached
    // Coordinates are in the 24 by 24 viewport passed to the builder below.
    val path = PathStartMoveRound.startRound(14.5F, 18.0F, 8.0F).apply {
      e(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F)
      s(9.5F)
      d(6.0F, 8.67F, 6.67F, 8.0F, 7.5F, 8.0F)
      o(9.0F, 8.67F, 9.0F, 9.5F)
      t(3.27F)
      i(14.95F, 7.0F)
      e(0.57F, -0.55F, 1.48F, -0.54F, 2.04F, 0.02F)
      p(0.56F, 1.47F, 0.01F, 2.04F)
      i(11.15F, 15.0F)
      h(3.35F)
      // The path ends here; buildClosedQuad adds the final segment.
      e(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F)
    }
    // The final helper finishes the path and hands back its node data.
    val _built = ImageVector.Builder("Rounded.TransitEnterexit", h_2.m(24.0F), 24.0F, 24.0F, 24.0F).d(
        ClosedQuadPath.buildClosedQuad(path, -0.67F, 1.5F, -1.5F, 1.5F), r_2.c(), "", SolidColor(Color.a()), 1.0F, null, 1.0F, 1.0F, j6.a(),
        k6_2.a(), 1.0F).f()
    _transitEnterexit = _built
    return _built
  }
