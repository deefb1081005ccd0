package com.gartaria.presentation.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the app's plain (non-Hilt) screens.
 */
open class BaseActivity : AppCompatActivity()
