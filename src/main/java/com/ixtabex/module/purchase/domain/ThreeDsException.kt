/*
 * Unchecked exception whose text lives only in errorMsg; its inherited message is null.
 */
package com.ixtabex.module.purchase.domain

class ThreeDsException(val errorMsg: String) : RuntimeException() {

}
