package com.evmeren.magicer.util;

import com.alibaba.fastjson.TypeReference;

/**
 * Subclass with no members, so parseObjectWithTypeRef has a concrete TypeReference instance to
 * pass. TypeReference reads its type argument, so the superclass must be parameterized.
 */
class ParseTypeReference extends TypeReference<Object> {
}
