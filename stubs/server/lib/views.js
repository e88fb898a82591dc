// Part of the stand-in for the app's backend (the real one can't be had here): turns the state
// into the JSON shapes the client parses (keys = the client's DTO property names). Many shapes
// depend on who looks: unread counts, read marks, "followed", "hidden", assignedNotMe.

const iso = (t) => new Date(t).toISOString();

function makeViews(state) {
  const v = {};

  v.user = (u) => ({
    id: u.id,
    email: u.email,
    firstName: u.firstName,
    lastName: u.lastName,
    companyPhoneNumber: u.companyPhoneNumber || '',
    ownPhoneNumber: u.ownPhoneNumber ?? null,
    avatar: u.avatar,
    status: state.online.get(u.id) ? 'online' : 'offline',
    rol: u.rol,
    uuid: u.uuid,
  });

  v.attachment = (a) => ({
    id: a.id, name: a.name, sourceName: a.sourceName, type: a.type, messageId: a.messageId, createdAt: iso(a.createdAt),
  });

  // For the author: unread until another member has read it. For the others: unread until they
  // have read it themselves.
  v.isUnread = (m, viewer) => {
    const chat = state.chats.get(m.chatId);
    if (m.userId === viewer) {
      return !state.memberIds(chat).some((u) => u !== viewer && (chat.lastRead.get(u) || 0) >= m.id);
    }
    return (chat.lastRead.get(viewer) || 0) < m.id;
  };

  // nested: inside a thread or a chat's lastMessage further down, where the thread summary is
  // left out (it would repeat forever: message -> thread -> assignedMessage -> thread ...).
  v.message = (m, viewer, nested = false) => {
    const thread = nested ? null : state.threadOfMessage(m.id);
    return {
      id: m.id,
      chatId: m.chatId,
      userId: m.userId,
      createdAt: m.createdAt,
      text: m.deleted ? '' : m.text,
      mentionsIds: m.deleted ? [] : m.mentionsIds,
      attachments: m.deleted ? [] : m.attachmentIds.map((id) => v.attachment(state.attachments.get(id))),
      thread: thread ? v.thread(thread, viewer) : null,
      unread: v.isUnread(m, viewer),
      editedAt: m.editedAt ? iso(m.editedAt) : null,
      deleted: m.deleted,
      notifications: !m.deleted && m.mentionsIds.includes(viewer),
    };
  };

  v.systemMessage = (s) => ({ id: s.id, chatId: s.chatId, text: s.text, type: s.type, createdAt: s.createdAt });

  const members = (chat) => state.membersOf(chat).map((m) => ({ userId: m.userId, role: m.role }));
  const users = (chat) => state.membersOf(chat).map((m) => v.user(state.users.get(m.userId)));

  // A thread is a chat of its own; it is shown with its parent chat's type and name.
  v.chat = (chat, viewer, nested = false) => {
    const shown = chat.type === 'thread' ? state.parentChatOf(chat) : chat;
    const last = state.lastMessage(chat.id);
    return {
      id: chat.id,
      name: shown.name,
      type: shown.type,
      members: members(chat),
      users: users(chat),
      lastMessage: last ? v.message(last, viewer, nested) : null,
      unreadCount: state.unreadCount(chat, viewer),
      activeCall: state.rooms.has(chat.id) && !state.rooms.get(chat.id).pending,
      hidden: chat.hiddenFor.has(viewer),
    };
  };

  v.thread = (thread, viewer) => {
    const parent = state.parentChatOf(thread);
    const last = state.lastMessage(thread.id);
    const unreadCount = state.unreadCount(thread, viewer);
    return {
      id: thread.id,
      members: members(thread),
      type: parent.type,
      name: parent.name,
      lastMessage: last ? v.message(last, viewer, true) : null,
      users: users(thread),
      followed: thread.followers.has(viewer),
      hasUnread: unreadCount > 0,
      unreadCount,
      assignedMessage: v.message(state.messages.get(thread.parentMessageId), viewer, true),
      chat: v.chat(parent, viewer, true),
      totalReplies: state.chatMessages(thread.id).filter((m) => !m.deleted).length,
    };
  };

  v.customer = (c) => ({ id: c.id, phoneNumber: c.phoneNumber, firstName: c.firstName ?? null, lastName: c.lastName ?? null });

  // The stored status is open | new | closed; an open chat assigned to someone else reads
  // "assignedNotMe" in REST answers. Socket events carry the stored status and the assignee,
  // and the client works it out itself.
  v.customerStatus = (chat, viewer) => (chat.status === 'open' && chat.assignedUserId !== viewer ? 'assignedNotMe' : chat.status);

  v.customerMessage = (m) => {
    const chat = state.customerChats.get(m.chatId);
    return {
      id: m.id, chatId: m.chatId, userId: m.userId ?? null, createdAt: m.createdAt, text: m.text, status: m.status,
      chat: { assignedUserId: chat.assignedUserId ?? null, status: chat.status },
    };
  };

  v.customerMessages = (chatId) => [...state.customerMessages.values()].filter((m) => m.chatId === chatId).sort((a, b) => a.id - b.id);

  v.customerUnread = (chatId) => v.customerMessages(chatId).filter((m) => m.userId == null && m.status === 'unread').length;

  v.customerChat = (chat, viewer) => {
    const list = v.customerMessages(chat.id);
    return {
      id: chat.id,
      status: v.customerStatus(chat, viewer),
      customer: v.customer(state.customers.get(chat.customerId)),
      lastMessage: list.length ? v.customerMessage(list[list.length - 1]) : null,
      unreadCount: v.customerUnread(chat.id),
    };
  };

  v.customerStatusEvent = (chat) => ({ id: chat.id, assignedUserId: chat.assignedUserId ?? null, status: chat.status });

  v.workspace = () => {
    const w = state.workspace;
    return { id: w.id, name: w.name, domain: w.domain, phoneNumber: w.phoneNumber, city: w.city, coverPhoto: w.coverPhoto ?? null, createdAt: w.createdAt };
  };

  v.workspaceMember = (u) => ({
    id: u.id, userId: u.id, workspacesRole: u.workspacesRole, workspaceId: state.workspace.id,
    email: u.email, firstName: u.firstName ?? null, lastName: u.lastName ?? null, extension: u.extension ?? null,
  });

  v.settings = (u) => ({ userId: u.id, ...u.settings });

  return v;
}

module.exports = { makeViews, iso };
