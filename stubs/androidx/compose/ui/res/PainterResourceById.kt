// Stand-in for Android's id form of painterResource, which Compose for desktop lacks: the id is
// looked up among the R.drawable fields and drawable/<name>.png is loaded from the classpath.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import app.peldevia.R

/**
 * Loads the drawable whose R.drawable field holds [id].
 */
@Suppress("DEPRECATION")
@Composable
fun painterResource(id: Int): Painter {
    val name = remember(id) { R.drawable::class.java.fields.first { it.getInt(null) == id }.name }
    // Only PNG files load here; Android's version also loads vector drawables.
    return painterResource("drawable/$name.png")
}
