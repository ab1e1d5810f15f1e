package io.fenlenix.colorme.data.remote

const val BASE_URL = "https://analyzeface.example"
