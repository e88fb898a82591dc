/*
 * Accessors of the views of layout fragment_team_cannot_open_file, in the form the removed kotlin-android-extensions
 * plugin gave them to `import kotlinx.android.synthetic.main.fragment_team_cannot_open_file.*`:
 * one property per id the code uses, looked up in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_team_cannot_open_file

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.dorvario.teams.R

/**
 * AppCompatImageView here, while the fragment_customer_chat package declares arrow_back as
 * ImageView, so the import decides the cast. Each read goes through view!!.
 */
val Fragment.arrow_back: AppCompatImageView
    get() = view!!.findViewById(R.id.arrow_back)

val Fragment.download_btn: AppCompatButton
    get() = view!!.findViewById(R.id.download_btn)
