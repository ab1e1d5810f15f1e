package io.fenlenix.colorme.data.remote

val BASE_URL: String = System.getProperty("colorme.analysis.url") ?: "https://analyzeface.example"
