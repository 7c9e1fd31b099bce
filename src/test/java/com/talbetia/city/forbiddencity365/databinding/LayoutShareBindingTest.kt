package com.talbetia.city.forbiddencity365.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.talbetia.city.forbiddencity365.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutShareBindingTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun inflatesItsLayoutAndBindsEachViewById() {
        val binding = LayoutShareBinding.inflate(inflater)
        assertSame(binding.ivQQ, binding.root.findViewById(R.id.ivQQ))
        assertSame(binding.llType, binding.root.findViewById(R.id.llType))
        // aapt keeps the first commit's numeric ids.
        assertEquals(2131362275, R.id.ivQQ)
    }

    @Test(expected = NullPointerException::class)
    fun bindingAViewThatLacksOneOfItsViewsFails() {
        LayoutShareBinding.bind(FrameLayout(RuntimeEnvironment.getApplication()))
    }
}
