package com.taltetia.plugin.sample.example.activity

import android.os.Bundle
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.widget.doAfterTextChanged
import com.taltetia.plugin.sample.example.databinding.ActivityXmlBinding

/** The XML page: activity_xml through ViewBinding; every control reports into tv_feedback. */
class XmlActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityXmlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fun feedback(text: String) {
            binding.tvFeedback.text = text
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.editText.doAfterTextChanged { feedback("输入：$it") }
        binding.buttonShowToast.setOnClickListener {
            Toast.makeText(this, "你输入了：${binding.editText.text}", Toast.LENGTH_SHORT).show()
        }
        binding.checkbox.setOnCheckedChangeListener { _, checked -> feedback("复选框：${if (checked) "已选中" else "未选中"}") }
        binding.controlSwitch.setOnCheckedChangeListener { _, checked -> feedback("开关：${if (checked) "开" else "关"}") }
        binding.radioGroup.setOnCheckedChangeListener { group, id -> feedback("单选：${group.findViewById<RadioButton>(id)?.text}") }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.progressBar.progress = progress
                feedback("滑块：$progress")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ -> feedback("评分：$rating") }
    }
}
