/*
 * Empty interface that declares no endpoints or members.
 */
package com.ixtabex.data.remote.api

interface IxtaBexApi
