package app.ui.model

/**
 * Where an image of a UI kit widget comes from: a drawable resource ([ResourceImage]), a
 * country flag ([CountryImage]) or text drawn as an image ([TextImage]).
 */
interface ImageSource
