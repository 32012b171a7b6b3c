package com.ixtabex.search.database;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import di.AuthModule;

/**
 * Hilt entry point that exposes the database dependencies of IxtabexProvider inside the
 * AuthModule component.
 */
@EntryPoint
@InstallIn(AuthModule.class)
@OriginatingElement(topLevelClass = IxtabexProvider.class)
public interface SearchDatabaseBinding extends IxtabexProvider.DatabaseEntryPoint {}
