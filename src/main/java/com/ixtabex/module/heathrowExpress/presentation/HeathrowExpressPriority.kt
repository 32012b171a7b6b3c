/*
 * Ticket priority chosen on the radio group; Business selects star-class tickets.
 */
package com.ixtabex.module.heathrowExpress.presentation

enum class HeathrowExpressPriority {
    Express, Business
}
