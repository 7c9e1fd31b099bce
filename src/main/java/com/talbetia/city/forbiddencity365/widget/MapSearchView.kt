/*
 * Search bar view. A text watcher caches the current input in key, shows or hides the clear icon
 * and forwards each change; the keyboard's search action forwards the cached key and hides the
 * keyboard. Both events go to one SearchClick listener registered through clickSearch, and until
 * it is registered they are dropped. Clearing the field through the clear icon fires the watcher
 * again with an empty key.
 */
package com.talbetia.city.forbiddencity365.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.talbetia.city.forbiddencity365.base.BaseFrameView
import com.talbetia.city.forbiddencity365.databinding.LayoutMapSearchBinding
import com.talbetia.city.forbiddencity365.util.gone
import com.talbetia.city.forbiddencity365.util.goneKeyBoard
import com.talbetia.city.forbiddencity365.util.show
import com.talbetia.city.forbiddencity365.util.vClick

class MapSearchView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : BaseFrameView<LayoutMapSearchBinding>(context, attributeSet, defInt) {

    init {
        binding = LayoutMapSearchBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        editOption()
    }

    /**
     * Property initializers run in declaration order, so this field and searchClick are assigned
     * after the init block. Anything assigned to them inside init would be reset.
     */
    private var key: String = ""
    private fun editOption() {
        binding.etKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Cached so that the search action sends the text the watcher last saw.
                key = s.toString()
                if (key.isNotEmpty())
                    binding.ivClear.show()
                else
                    binding.ivClear.gone()

                searchClick?.afterTextChange(key)
            }
        })

        binding.etKey.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchClick?.click(key)
                v.goneKeyBoard()
            }
            // Consumes every editor action, so other action IDs are swallowed as well.
            return@setOnEditorActionListener true
        }
    }

    fun clickClear(action: () -> Unit) {
        binding.ivClear.vClick {
            // The action runs before the text is cleared, so it can still read the old input. The
            // setText then fires afterTextChanged with an empty key, which hides this icon and
            // passes "" to afterTextChange.
            action()
            binding.etKey.setText("")
        }
    }

    private var searchClick: SearchClick? = null
    fun clickSearch(listener: SearchClick) {
        searchClick = listener
    }

    /**
     * click receives the key on the search action. afterTextChange receives every edit, including
     * the empty string after a clear.
     */
    interface SearchClick {
        fun click(key: String)
        fun afterTextChange(key: String)
    }
}
