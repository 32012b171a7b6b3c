package overrides

/** True when the first parameter's classifier is the class [java.lang.Object]. */
private fun FunctionMember.hasObjectParameter(): Boolean {
    val classifier = (params.firstOrNull()?.type as? ClassType)?.classifier
    return classifier is ClassDeclaration && classifier.fqName?.asString() == "java.lang.Object"
}

/** True if this function has the name and parameters of `equals`, `hashCode` or `toString`. */
private fun FunctionMember.isAnyMethodOverride(): Boolean = when (name.asString()) {
    "equals" -> hasObjectParameter()
    "hashCode", "toString" -> params.isEmpty()
    else -> false
}

/**
 * Only interface members are checked, so a class function with one of these signatures returns
 * false.
 */
fun Member.isAnyOverride(): Boolean = owner.isInterface && this is FunctionMember && isAnyMethodOverride()
