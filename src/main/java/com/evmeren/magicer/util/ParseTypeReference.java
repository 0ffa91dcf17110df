package com.evmeren.magicer.util;

import com.alibaba.fastjson.TypeReference;

/**
 * Raw subclass with no members, so parseObjectWithTypeRef has a concrete TypeReference instance to
 * pass.
 */
class ParseTypeReference extends TypeReference {
}
